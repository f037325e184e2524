/*
 * Starts free-form speech recognition in the device's default language through the activity's
 * voiceLauncher, with a speak-now prompt shown to the user.
 */
package com.base.app.ui.chat_ai.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import com.coinidentifier.coinsnap.coinvalue.ai.R
import java.util.Locale

class SpeechRecognitionAction(val activity: ChatAIActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // An empty language tag falls back to en-US.
        val language = Locale.getDefault().toLanguageTag().takeIf { it.isNotEmpty() } ?: "en-US"
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.speak_now))
        }
        try {
            activity.voiceLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                activity, activity.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
