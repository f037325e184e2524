/*
 * Clears any picked image and then opens a gallery pick for any image type.
 */
package com.base.app.ui.chat_ai.chat

import android.content.Intent
import android.view.View
import com.base.app.MainApplication

class PickImageAction(private val activity: ChatAIActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.mutablePickedImage.value = null
        activity.galleryLauncher.launch(Intent(Intent.ACTION_PICK).apply { type = "image/*" })
        // The application's adShowing flag is set once the picker has been launched.
        MainApplication.instance.adShowing = true
    }
}
