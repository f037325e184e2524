/*
 * Fills a Content builder with the chat's opening message, read from string resources through the
 * application instance, so it follows the app's resource configuration.
 */
package com.base.app.ui.chat_ai.chat

import com.base.app.MainApplication
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.ai.client.generativeai.type.Content

internal object ChatStartMessage : (Content.Builder) -> Unit {
    override fun invoke(builder: Content.Builder) {
        builder.text(MainApplication.instance.getString(R.string.chat_ai_start_message))
    }
}
