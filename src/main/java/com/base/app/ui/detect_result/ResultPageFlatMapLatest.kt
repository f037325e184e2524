package com.base.app.ui.detect_result

import app.ui.state.WebPageState
import app.ui.state.WebPageStateParseError
import app.ui.state.WebPageStateSuccess
import com.base.app.ui.coin_detail.numista.emitError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Loads and parses the page of one result: the parsed detail, or a parse error carrying the URL
 * when no parser knows the page. Load errors are caught per request.
 */
internal class ResultPageFlatMapLatest(
    private val viewModel: DetectResultVM,
) {
    /**
     * A null detail means the page loaded but no parser handled it, so the URL is kept in the
     * error state.
     */
    suspend operator fun FlowCollector<WebPageState>.invoke(url: String) {
        // The inner catch stops one failing URL from ending the outer pipeline; catchPageErrors
        // only sees failures outside a request.
        emitAll(
            viewModel.remoteRepository
                .getCoinDetectDetail(url)
                .map<_, WebPageState> { detail ->
                    if (detail == null) WebPageStateParseError(url) else WebPageStateSuccess(detail)
                }
                .catch { emitError(it) }
        )
    }
}

/** Outer catch of the result-page pipeline: the error state with the failure's message. */
internal fun catchPageErrors(flow: Flow<WebPageState>): Flow<WebPageState> =
    flow.catch { emitError(it) }
