package com.base.app.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtils {

    /**
     * Compresses a bitmap to ensure its size is below the given threshold.
     *
     * @param bitmap The bitmap to compress.
     * @param maxSizeInBytes The maximum size allowed for the compressed image in bytes.
     * @return The compressed bitmap or the original if an error occurs.
     */
    suspend fun compressBitmap(bitmap: Bitmap, maxSizeInBytes: Long): Bitmap = withContext(Dispatchers.IO) {
        // Quality steps through 100, 90, …, 10, which is at most 10 encodes.
        var quality = 100 // Start with maximum quality

        try {
            var byteArray: ByteArray

            do {
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

                byteArray = outputStream.toByteArray()
                quality -= 10 // Reduce quality step by step
            } while (byteArray.size > maxSizeInBytes && quality > 0)

            // The result is a new bitmap decoded from the JPEG bytes, so it carries the
            // compression artifacts rather than being the original.
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        } catch (e: Exception) {
            // On any exception the input bitmap is returned unchanged.
            bitmap // Return original image if an error occurs
        }
    }
}
