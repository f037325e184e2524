package com.base.app.ui.gemini_detect.stamp.detect

import android.graphics.Bitmap
import app.ui.state.StampDetectStateError
import app.ui.state.StampDetectStateSuccess
import com.base.app.utility.PrefManager
import com.base.data.data.state.StampDetect
import com.base.data.data.state.key.DetectErrorKey
import com.google.ai.client.generativeai.type.content
import com.google.gson.Gson
import timber.log.Timber

/**
 * Use Google Generative AI to detect whether a stamp is in the image uploaded by the user or not.
 * If it is, return the result to the UI.
 *
 * @param image The bitmap image to be detected
 */
suspend fun DetectStampResultVM.detectStampByGemini(image: Bitmap) {
  // Every outcome posts exactly one state to resultState; tryEmit lets this run off the main
  // thread.
  try {
    val inputContent = content {
      text("Detect stamp in image. If the image is not a stamp related image, there is no need to analyze it and just return a object with empty fields.")
      // The answer language follows the currently selected currency name preference, read at call
      // time.
      text("remember return all the content in the language of ${PrefManager.currentCurrencyName}")
      image(image)
    }
    
    // Network or model failures throw here and end in the UNKNOWN error state.
    val response = generativeModel.generateContent(inputContent)
    
    Timber.d(response.text)
    
    // Parse the response
    response.text?.let {
      // Gson returns null for a blank string, so the null check below is needed; malformed JSON
      // throws and is reported as UNKNOWN by the catch.
      val stamp = Gson().fromJson(it, StampDetect::class.java)
      
      Timber.d(stamp.toString())
      
      // Success needs a parsed object that differs from a default StampDetect and has at least one
      // of title, description, value, maxValue or minValue non-empty; the prompt asks for empty
      // fields on non-stamp images, which lands here as NOT_RESULT.
      if (stamp != null && stamp != StampDetect() && !(listOf(
          stamp.title,
          stamp.description,
          stamp.value,
          stamp.maxValue,
          stamp.minValue
        ).all { value -> value.isEmpty() })) {
        // if the result is not null and not all of these fields are empty
        resultState.tryEmit(StampDetectStateSuccess(stamp))
      } else
        resultState.tryEmit(StampDetectStateError(DetectErrorKey.NOT_RESULT))
    } ?: run {
      // A response with no text part is treated as an unknown failure, not as "no stamp found".
      Timber.w("empty response")
      resultState.tryEmit(StampDetectStateError(DetectErrorKey.UNKNOWN))
    }
  } catch (e: Exception) {
    Timber.e(e)
    
    resultState.tryEmit(StampDetectStateError(DetectErrorKey.UNKNOWN))
  }
}
