/*
 * Creates a new SuggestionDialog on every invocation instead of reusing one.
 */
package com.base.app.ui.chat_ai.chat

internal object SuggestionDialogFactory : () -> SuggestionDialog {

    override fun invoke(): SuggestionDialog = SuggestionDialog()
}
