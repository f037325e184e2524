/*
 * Turns a fetched detail into a success event, or into a parse-error event carrying query.
 */
package com.base.app.ui.catalogue.stamp

import app.ui.state.WebPageStateParseError
import app.ui.state.WebPageStateSuccess
import com.base.data.domain.model.DetectDetail

internal suspend inline fun StampVM.onDetectDetail(detail: DetectDetail?) {
    if (detail == null) {
        events.tryEmit(WebPageStateParseError(query))
    } else {
        // Empty or missing values borrow the selected catalogue's value, which may still be null.
        if (detail.value.isNullOrEmpty())
            detail.apply {
                value = selectedCatalogue?.value
            }
        events.tryEmit(WebPageStateSuccess(detail))
    }
}
