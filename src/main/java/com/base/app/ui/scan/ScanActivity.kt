/*
 * Runs a coin scan screen that collects two images, obverse first and reverse second, and passes
 * their file paths to DetectResultActivity. An image arrives in one of two ways. processImage
 * decodes a content URI, crops it to the preview area off the main thread and saves the crop to a
 * file. The crop screen's result is the other way in. Both paths then call loadImage on the main
 * thread. The slot is chosen by whether the obverse ImageView already has a drawable, and
 * obversePath holds the obverse path until the reverse arrives. initViews sets viewFinderRect and
 * outputDirectory, and both must be set before processImage reads them.
 */
package com.base.app.ui.scan

import android.content.Intent
import android.graphics.ImageDecoder
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels

import com.base.app.ui.detect_result.DetectResultActivity
import com.base.app.utility.PrefManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.theartofdev.edmodo.cropper.CropImage

import databinding.ActivityScanBinding
import imaging.ImageUtils
import storage.createFile
import storage.getOutputDirectory
import ui.BaseActivity
import ui.ScanGuideDialog
import ui.ScanListener
import utils.dpToPx
import views.setSafeClickListener

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import x.g0_2
import x.j_2

class ScanActivity : BaseActivity<ActivityScanBinding>() {
    private val dialogHelper = ScanGuideDialog()
    private val scanVM by viewModels<ScanVM>()
    private var captureSide = 1
    /**
     * Carries the obverse image path between the two loadImage calls, and stays empty until the
     * obverse slot is filled.
     */
    private var obversePath: String = ""
    private var imageCapture: j_2? = null
    private lateinit var outputDirectory: String
    private var camera: g0_2? = null
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var viewFinderRect: RectF
    private var isCapturing = false

    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Loading into the obverse view only records its path. Any other view is treated as the
         * reverse, so that call starts the result screen with both paths and finishes this
         * activity. In both cases the image is then drawn into the view, center-cropped with 30 dp
         * rounded corners and a 300 ms cross-fade, with ScanListener attached.
         */
        fun loadImage(activity: ScanActivity, uri: Uri, view: ImageView) {
            if (view == activity.binding.ivObverse) {
                // A URI without a path gives the string "null" here, because toString is called on
                // the nullable path.
                activity.obversePath = uri.path.toString()
            } else {
                val reversePath = uri.path.toString()
                val obversePath = activity.obversePath
                // show detect_result screen
                val intent = Intent(activity, DetectResultActivity::class.java).apply {
                    putExtra("obverse_image_path", obversePath)
                    putExtra("reverse_image_path", reversePath)
                }
                activity.startActivity(intent)

                // finish activity
                activity.finish()
            }

            val requestBuilder = Glide.with(activity)
                .load(uri)
            requestBuilder
                .listener(ScanListener(activity))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().transform(RoundedCorners(dpToPx(30))))
                .into(view)
        }

        /**
         * Must run after the preview has been laid out, since it reads viewFinderRect and the
         * preview's current width and height. Decoding and saving run in the caller's context, and
         * only the crop is moved to the IO dispatcher.
         */
        suspend fun processImage(activity: ScanActivity, uri: Uri) {
            // ImageDecoder exists only from API 28, so older devices fall back to
            // MediaStore.getBitmap.
            val bitmap = if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
            } else {
                val source = ImageDecoder.createSource(activity.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            }
            val coinPicturesCrop = createFile(activity.outputDirectory, "COIN_PICTURES_CROP")
            val viewFinderSize = Size(
                activity.binding.viewPreview.width,
                activity.binding.viewPreview.height
            )
            val rectF = activity.viewFinderRect
            val coinImageCropped = withContext(Dispatchers.IO) {
                ImageUtils.cropAnImage(bitmap, rectF, viewFinderSize)
            }
            // The decoded bitmap is released once cropped, unless the crop handed back that same
            // bitmap, which is still to be saved.
            if (!bitmap.isRecycled && coinImageCropped !== bitmap) {
                bitmap.recycle()
            }

            val croppedUri = ImageUtils.saveImage(coinImageCropped, coinPicturesCrop)
            // Loading into a view goes through the main thread because Glide's into and the
            // drawable check both touch views.
            withContext(Dispatchers.Main) {
                // With an empty obverse slot the crop becomes the obverse; otherwise it becomes
                // the reverse, which ends the screen.
                if (activity.binding.ivObverse.drawable == null) {
                    loadImage(activity, croppedUri, activity.binding.ivObverse)
                } else {
                    loadImage(activity, croppedUri, activity.binding.ivReverse)
                }
            }
        }
    }

    /**
     * Reads the cropped image's URI from the crop screen's result, then fills the obverse slot
     * first or the reverse slot, using the same drawable check as processImage.
     */
    private val cropImageResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            launch {
                val imageUri =
                    CropImage.getActivityResult(result.data).uri
                withContext(Dispatchers.Main) {
                    if (binding.ivObverse.drawable == null) {
                        loadImage(this@ScanActivity, imageUri, binding.ivObverse)
                    } else {
                        loadImage(this@ScanActivity, imageUri, binding.ivReverse)
                        imageUri.path
                    }
                }
            }
        }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        // selected image
    }

    override fun initViews() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        // If no output directory is available, an alert is shown whose OK button closes the
        // screen.
        getOutputDirectory(this)?.let { outputDirectory = it } ?: run {
            MaterialAlertDialogBuilder(this).apply {
                setTitle(getString(R.string.failure))
                setMessage(getString(R.string.general_failure_message))
                setPositiveButton(getString(R.string.ok)) { _, _ ->
                    finish()
                }
                show()
            }
        }
        binding.apply {
            // post defers this until the preview is laid out, so its width and height are real
            // sizes rather than zero, and startCamera runs only after the finder exists.
            viewPreview.post {
                // The finder is the whole laid-out preview, in the preview's own coordinates, as
                // processImage crops against the preview's size.
                viewFinderRect = RectF(0f, 0f, viewPreview.width.toFloat(), viewPreview.height.toFloat())
                startCamera()
            }
            launch {
            }
            ivClose.setSafeClickListener { finish() }
            cvFlash.setSafeClickListener {
                toggleFlash()
            }
            flCapture.setSafeClickListener {
                captureImage(this)
            }
            ivGallery.setSafeClickListener {
                pickImageLauncher.launch("image/*")
            }
            ivTip.setSafeClickListener {
                showTip()
            }
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityScanBinding {
        val view =
            layoutInflater.inflate(R.layout.activity_scan, null, false)
        return ActivityScanBinding.bind(view)
    }

    override fun onResume() {
        super.onResume()
        // The guide appears by itself only while the stored flag is still set, and clearing it
        // keeps later resumes and launches from showing it again; the tip button still shows it on
        // demand.
        if (PrefManager.isShowTipFirst) {
            dialogHelper.show(supportFragmentManager)
            PrefManager.isShowTipFirst = false
        }
    }

    private fun startCamera() {

    }

    private fun toggleFlash() {

    }

    private fun captureImage(binding: ActivityScanBinding) {

    }

    private fun showTip() {
        dialogHelper.show(supportFragmentManager)
    }
}
