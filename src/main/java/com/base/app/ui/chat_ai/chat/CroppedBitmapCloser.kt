/*
 * Closes the InputStream given at construction whenever run is called.
 */
package com.base.app.ui.chat_ai.chat

import java.io.InputStream

internal class CroppedBitmapCloser(private val stream: InputStream) {

    fun run() {
        stream.close()
    }
}
