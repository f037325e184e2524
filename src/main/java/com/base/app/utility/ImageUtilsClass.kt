/*
 * Scales a crop rectangle from preview coordinates onto a bitmap and cuts that region out. It also
 * re-encodes a bitmap as JPEG until the file fits in 1 MiB, and writes a bitmap to an app-specific
 * file. All three run their work on Dispatchers.IO through withContext, so callers must be inside
 * a coroutine. compressImage also drives the loading indicator of the ChatAIActivity passed to it.
 * It shows the indicator on each resize pass and dismisses it once a file is small enough.
 */
package com.base.app.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Size
import com.base.app.ui.chat_ai.chat.ChatAIActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageUtils {

    companion object {
        /**
         * Two shared instances; the class declares no fields, so both behave the same.
         */
        val primary = ImageUtils()
        val secondary = ImageUtils()

        suspend fun cropImage(
            bitmap: Bitmap,
            cropRect: RectF,
            previewSize: Size
        ): Bitmap? {
            return withContext(Dispatchers.IO) {
                val imageWidth = bitmap.width
                val imageHeight = bitmap.height
                val previewWidth = previewSize.width
                val previewHeight = previewSize.height

                // Ratio of bitmap pixels to preview pixels on each axis. For example, a 2000x1000
                // bitmap under a 1000x500 preview gives 2.0 on both axes, so a rect at (100, 50)
                // sized 200x100 becomes (200, 100) sized 400x200.
                val scaleFactorX = imageWidth / previewWidth.toFloat()
                val scaleFactorY = imageHeight / previewHeight.toFloat()

                val scaledLeft = cropRect.left * scaleFactorX
                val scaledTop = cropRect.top * scaleFactorY
                val scaledWidth = cropRect.width() * scaleFactorX
                val scaledHeight = cropRect.height() * scaleFactorY

                val left = scaledLeft.toInt()
                val top = scaledTop.toInt()

                // A rect that reaches outside the bitmap after scaling is not clamped; the
                // uncropped input bitmap is returned instead.
                if (left < 0 || top < 0 || left + scaledWidth.toInt() > imageWidth || top + scaledHeight.toInt() > imageHeight) {
                    return@withContext bitmap
                }

                return@withContext Bitmap.createBitmap(
                    bitmap,
                    left,
                    top,
                    scaledWidth.toInt(),
                    scaledHeight.toInt()
                )
            }
        }
    }

    suspend fun compressImage(activity: ChatAIActivity, bitmap: Bitmap, outputFile: File): File? =
        withContext(Dispatchers.IO) {
            var quality = 100
            var fileSize: Long = 0

            // The first pass halves these values again, so it works at one third of the original
            // size. For example, 3000x2000 becomes 1000x666 after toInt truncation; each later
            // pass halves the previous size.
            var width = bitmap.width / 1.5
            var height = bitmap.height / 1.5

            var resizedBitmap: Bitmap = bitmap

            while (true) {
                width *= 0.5
                height *= 0.5

                activity.showLoading(true)

                resizedBitmap =
                    Bitmap.createScaledBitmap(resizedBitmap, width.toInt(), height.toInt(), true)

                // Each pass retries JPEG quality from 100 down in steps of 5 while the written
                // file exceeds 1024*1024 bytes. If quality 5 still fails, the inner loop ends,
                // quality resets and the bitmap shrinks again.
                do {
                    outputFile.outputStream().use { out ->
                        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                    }

                    fileSize = outputFile.length()
                    if (fileSize > 1024 * 1024) {
                        quality -= 5
                    } else {
                        activity.dismissLoading()
                        return@withContext outputFile
                    }
                } while (quality > 0)

                quality = 100
            }

            return@withContext null
        }

    suspend fun saveBitmapToInternalStorage(
        context: Context,
        fileName: String,
        outputFileName: String,
        bitmap: Bitmap
    ): File? = withContext(Dispatchers.IO) {
        // fileName names a subdirectory of the app-specific external files directory, and
        // outputFileName names the file inside it; an existing file is overwritten.
        val file = File(context.getExternalFilesDir(fileName), outputFileName)
        try {
            val outputStream = FileOutputStream(file)

            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()
            return@withContext file
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return@withContext null
    }
}
