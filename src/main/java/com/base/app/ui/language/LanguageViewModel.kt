package com.base.app.ui.language

import com.base.common.extension.launchInViewModelScope
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class LanguageViewModel : BaseViewModel() {

    companion object {
        private val languages = listOf(
            Language("عربي", "ar"),
            Language("فارسی", "fa"),
            Language("हिन्दी", "hi"),
            Language("中文", "zh"),
            Language("日本語", "ja"),
            Language("ਪੰਜਾਬੀ", "pa"),
            Language("Bahasa Indo", "id"),
            Language("English", "en"),
            Language("Española", "es"),
            Language("Français", "fr"),
            Language("Deutsch", "de"),
            Language("Italiana", "it"),
            Language("Português", "pt"),
            Language("System Language", "system")
        )
    }

    /**
     * The code of the language tapped on this screen; null until one is tapped, so nothing is
     * marked when the screen opens.
     */
    private val languageCodeFlow = MutableStateFlow<String?>(null)
    private val searchQueryFlow = MutableStateFlow("")

    /**
     * Starts as the full list with nothing marked selected, until the combined flow below emits
     * its first filtered and marked list.
     */
    val languagesFlow = MutableStateFlow(languages)
    /**
     * Null until a language is tapped; Next then leaves the app locales as they are.
     */
    var selectedLanguage: Language? = null

    init {
        launchInViewModelScope {
            // Filters by the search query and marks the current language as selected
            combine(
                flowOf(languages),
                searchQueryFlow,
                languageCodeFlow
            ) { languages, searchQuery, languageCode ->
                searchQuery.trim().let { searchQuery ->
                    languages.filter { (displayName, code) ->
                        displayName.contains(searchQuery, ignoreCase = true) ||
                            code?.contains(searchQuery, ignoreCase = true) == true
                    }
                }.map {
                    // Only an entry whose code equals the current code is marked. A null code
                    // matches no entry, including "system".
                    it.copy(isSelected = it.code == languageCode)
                }
            }.collect(languagesFlow)
        }
    }

    /**
     * Emitting the code re-marks the list through the combined flow. selectedLanguage is set
     * inside the same launchInViewModelScope block.
     */
    fun selectionLanguage(language: Language) {
        launchInViewModelScope {
            languageCodeFlow.emit(language.code)
            selectedLanguage = language
        }
    }
}
