/*
 * Sends the front and back images of a note to the generative model in one request, along with a
 * prompt that asks for text in the language named by PrefManager.currentCurrencyName. The JSON
 * reply is parsed with Gson into NoteDetect, and the outcome goes to state as either a success or
 * an error key. A missing reply or any exception produces UNKNOWN, and an empty result produces
 * NOT_RESULT.
 */
package com.base.app.ui.gemini_detect.banknote.detect

import android.graphics.Bitmap
import com.base.app.utility.PrefManager
import com.base.data.data.state.NoteDetect
import com.base.data.data.state.key.DetectErrorKey
import com.google.gson.Gson
import com.google.ai.client.generativeai.type.content
import timber.log.Timber
import app.ui.state.NoteDetectStateError
import app.ui.state.NoteDetectStateSuccess

suspend fun DetectBankNoteResultVM.detectBanknoteByGemini(frontImage: Bitmap, backImage: Bitmap) {
    try {
        val response = generativeModel.generateContent(
            content {
                // The prompt asks for a non-banknote image to yield an object with empty fields,
                // and the empty checks below turn that into NOT_RESULT instead of a success.
                text("Detect banknote in image. If the two image is not a banknote related image, there is no need to analyze it and just return a object with empty fields.")
                text("remember return all the content in the language of ${PrefManager.currentCurrencyName}")
                image(frontImage)
                image(backImage)
            }
        )
        val jsonStr = response.text
        Timber.d(jsonStr)
        if (jsonStr == null) {
            Timber.w("empty response")
            state.tryEmit(NoteDetectStateError(DetectErrorKey.UNKNOWN))
            return
        }
        // Gson gives null for an empty reply, and the null check on the next test covers that
        // case.
        val data = Gson().fromJson(jsonStr, NoteDetect::class.java)
        Timber.d(data.toString())
        if (data == null || data == NoteDetect()) {
            state.tryEmit(NoteDetectStateError(DetectErrorKey.NOT_RESULT))
            return
        }
        // Only these five fields decide emptiness. For example, a reply with flag and width filled
        // but title, description, value, minValue and maxValue all empty is still reported as
        // NOT_RESULT.
        if (data.title.isEmpty() && data.description.isEmpty() && data.value.isEmpty() && data.maxValue.isEmpty() && data.minValue.isEmpty()) {
            state.tryEmit(NoteDetectStateError(DetectErrorKey.NOT_RESULT))
        } else {
            state.tryEmit(NoteDetectStateSuccess(data))
        }
    } catch (e: Exception) {
        Timber.e(e)
        state.tryEmit(NoteDetectStateError(DetectErrorKey.UNKNOWN))
    }
}
