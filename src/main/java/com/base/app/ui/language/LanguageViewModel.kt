package com.base.app.ui.language

import a5.Language
import com.base.common.extension.view
import f.LocaleManager
import h4.BaseViewModel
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
     * Null when the app follows the system language. Otherwise it holds the first locale's
     * language code, e.g. "fr".
     */
    private val languageCodeFlow = MutableStateFlow(
        LocaleManager.current().run {
            if (isSystemLanguage())
                null
            else
                localeList[0].language
        }
    )
    private val searchQueryFlow = MutableStateFlow("")

    /**
     * Starts as the full list with nothing marked selected, until the combined flow below emits
     * its first filtered and marked list.
     */
    val languagesFlow = MutableStateFlow(languages)
    /**
     * Reading this before selectionLanguage has run throws UninitializedPropertyAccessException.
     */
    lateinit var selectedLanguage: Language

    init {
        view {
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
     * inside the same view block.
     */
    fun selectionLanguage(language: Language) {
        view {
            languageCodeFlow.emit(language.code)
            selectedLanguage = language
        }
    }
}
