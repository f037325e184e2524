package storage

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Where the scan and chat screens keep their pictures: captured and cropped images go to the
 * app's external pictures folder, camera crops to files/crop.
 */
object StorageUtils {

    /**
     * A new file name under [dir]: the prefix and a millisecond time stamp, so two pictures
     * taken within one second get different names. The .jpg ending makes Compressor write JPEG.
     */
    @JvmStatic
    fun createFile(dir: String, prefix: String): File {
        // Locale.US keeps the digits ASCII whatever the device language. The fixed-width fields,
        // largest first, make names sort by time.
        val timeStamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis())
        return File(dir, "${prefix}_$timeStamp.jpg")
    }

    /**
     * The app's own external pictures folder, created when missing; null when external storage
     * is not available.
     */
    @JvmStatic
    fun getPicturesDirectory(context: Context): String? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        return dir.absolutePath
    }

    /**
     * The folder the camera crops are written to, under the app's files folder.
     */
    @JvmStatic
    fun getCropDirectory(filesDir: File): File = File(filesDir, "crop")
}
