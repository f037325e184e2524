package com.base.app.utility

import android.content.Context
import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConversationManager {

    /**
     * Saves the given {@link Bitmap} to internal storage.
     *
     * @param bitmap The {@link Bitmap} to save
     * @param filename The filename to give the output file
     * @return The saved image
     */
    suspend fun saveBitmapToInternalStorage(
        context: Context, folderSaveName: String, filename: String, bitmap: Bitmap,
    ): String = withContext(Dispatchers.IO) {
        // Files live under <filesDir>/History, and any missing directories are created first.
        val historyFolder = File(context.filesDir, "History")
        if (!historyFolder.exists()) {
            historyFolder.mkdirs()
        }
        // path to <filesDir>/History/<folderSaveName>
        val saveFolder = File(historyFolder, folderSaveName)
        if (!saveFolder.exists()) {
            saveFolder.mkdirs()
        }
        // A file with the same name in the same folder is overwritten.
        val file = File(saveFolder, "${filename}.jpg")
        BufferedOutputStream(file.outputStream()).use {
            // JPEG quality is fixed at 50 here, whatever the caller's bitmap quality was.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG, 50, it
            )
        }
        // The return value is the absolute path of the written file, not a URI.
        file.absolutePath
    }
}
