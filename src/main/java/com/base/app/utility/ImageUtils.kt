package com.base.app.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An util file to include utils related to image
 */
object ImageUtils {

    /**
     * Writes [bitmap] as a JPEG into [file] and returns the file's Uri (the chat's cropped image).
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, file: File): Uri {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * @param context Application context
     * @param bitmap Bitmap to compress
     * @param file File pointing to location where to store compressed image
     * @return Compressed Image file
     */
    suspend fun compressImage(
        context: Context, bitmap: Bitmap, file: File
    ): Uri {
        return withContext(Dispatchers.IO) {
            val fileOutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality argument 0 is ignored and the file holds the full
            // bitmap before compression.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream)
            fileOutputStream.close()
            // The written file is handed on for size-limited compression, and the returned URI
            // points to that result.
            Uri.fromFile(Compressor.compress(context, file) {
                // limit the compressed file to 500 KB
                size(512_000L)
            })
        }
    }

    /**
     * Crops the given {@link Bitmap} with the given {@link RectF} finder
     * containing relative coordinates on the full-sized preview image of size {@code previewSize}.
     *
     * @param bitmap The {@link Bitmap} to crop
     * @param cardFinder The relative coordinates as a {@link RectF} containing the crop area
     * @param previewSize The size of the full-sized preview camera image
     * @return The cropped image as a {@link Bitmap}
     */
    suspend fun cropImage(
        bitmap: Bitmap, cardFinder: RectF, previewSize: Size,
    ): Bitmap {
        return withContext(Dispatchers.IO) {
            try {
                // The finder must lie within the preview size, in preview coordinates.
                if (!(cardFinder.left >= 0 && cardFinder.right <= previewSize.width && cardFinder.top >= 0 && cardFinder.bottom <= previewSize.height)) {
                    throw IllegalArgumentException("Card finder is outside preview image bounds")
                }

                val displayedImageSize = Size(bitmap.width, bitmap.height)
                val displayedCardBounds =
                    previewVisibleRect(previewSize, displayedImageSize)

                // The finder is scaled from preview to displayed size. For example, a 1000 px wide
                // preview and 500 px wide displayed bounds give a scale of 0.5, so a left edge of
                // 200 becomes 100.
                val cropScale = displayedCardBounds.width().toFloat() / previewSize.width
                val scaledCardFinder = Rect(
                    (cardFinder.left * cropScale).roundToInt(),
                    (cardFinder.top * cropScale).roundToInt(),
                    (cardFinder.right * cropScale).roundToInt(),
                    (cardFinder.bottom * cropScale).roundToInt()
                )

                // The scaled finder is offset by the displayed bounds' origin, then clamped to the
                // bitmap so the crop never falls outside it.
                val cropRect = Rect(
                    max(0, scaledCardFinder.left + displayedCardBounds.left),
                    max(0, scaledCardFinder.top + displayedCardBounds.top),
                    min(bitmap.width, scaledCardFinder.right + displayedCardBounds.left),
                    min(bitmap.height, scaledCardFinder.bottom + displayedCardBounds.top)
                )

                cropToRect(bitmap, cropRect)
            } catch (e: IllegalStateException) {
                // On IllegalStateException the uncropped input bitmap is returned.
                bitmap
            }
        }
    }

    /**
     * The part of an image of [imageSize] that a centre-cropping preview of [previewSize] shows:
     * the centred rectangle with the preview's aspect ratio.
     */
    private fun previewVisibleRect(previewSize: Size, imageSize: Size): Rect {
        val previewRatio = previewSize.width.toFloat() / previewSize.height
        val imageRatio = imageSize.width.toFloat() / imageSize.height
        return if (imageRatio > previewRatio) {
            val width = (imageSize.height * previewRatio).roundToInt()
            val left = (imageSize.width - width) / 2
            Rect(left, 0, left + width, imageSize.height)
        } else {
            val height = (imageSize.width / previewRatio).roundToInt()
            val top = (imageSize.height - height) / 2
            Rect(0, top, imageSize.width, top + height)
        }
    }

    /** The [rect] part of [image] as a new bitmap. */
    private fun cropToRect(image: Bitmap, rect: Rect): Bitmap =
        Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height())
}
