package viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.state.CurrencyState
import com.base.app.ui.gemini_detect.banknote.detail.emitCurrencyStateError
import com.base.app.ui.gemini_detect.banknote.detail.emitCurrencyStateLoading
import com.base.app.ui.gemini_detect.banknote.detail.emitCurrencyStateSuccess
import com.base.data.domain.repository.RemoteRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The banknote detail screen's data: the eBay listings for the note's title, page by page, and the
 * repository the screen reads the currency rate from.
 */
class NoteDetailVM(val repository: RemoteRepository) : BaseViewModel() {
    val state = MutableStateFlow<CurrencyState?>(null)
    val currentPage = MutableStateFlow(1)

    /** Moves the eBay page by [delta]; the first page is 1. */
    fun changePage(delta: Int) {
        // Clamped at 1: page 1 with a delta of -1 stays at 1.
        currentPage.value = (currentPage.value + delta).coerceAtLeast(1)
    }

    /**
     * page is used as given, not read from currentPage. Each call starts a new collection, and one
     * still running is not cancelled.
     */
    fun getListEbayItem(title: String, page: Int) {
        viewModelScope.launch {
            repository.getListEbayItem(title, page)
                .onStart { emitCurrencyStateLoading() }
                .catch { emitCurrencyStateError(it) }
                .collect { emitCurrencyStateSuccess(it) }
        }
    }
}
