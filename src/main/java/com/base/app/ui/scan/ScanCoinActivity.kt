/*
 * Runs a camera screen that collects two photos of a coin, first the obverse and then the reverse,
 * and opens the result screen with both image URIs. initViews wires the buttons and, once the
 * layout is measured, records the viewfinder rectangle and binds CameraX. A captured photo is
 * either sent to an oval cropper or cut to the viewfinder rectangle, and gallery picks go through
 * a rectangular cropper. Every path ends in a decode, a compress and showImageInView, which fills
 * the obverse slot first and finishes the screen on the second image. The flCapture enabled flag
 * acts as a busy guard from the tap until the image is shown or a failure is reported.
 */
package com.base.app.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import com.base.app.ui.detect_result.DetectResultActivity
import com.base.app.utility.PrefManager
import com.base.app.utility.ImageUtils
import com.base.common.extension.setSafeClickListener
import com.base.common.extension.hide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.common.util.concurrent.ListenableFuture
import crop.CropRequest
import crop.ImageCropContract
import databinding.ActivityScanCoinBinding
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.StorageUtils.createFile
import storage.StorageUtils.getCropDirectory
import storage.StorageUtils.getPicturesDirectory
import units.dpToPx

/**
 * Open class, so a subclass can pass another variant to the base or override resultScreen and
 * showImageInView.
 */
open class ScanCoinActivity(variant: Int = 21) : HiltActivityBase<ActivityScanCoinBinding>(variant) {

    companion object {
        /**
         * Passed as the quality to Bitmap.compress with PNG, which is lossless, so Bitmap.compress
         * ignores this value.
         */
        const val QUALITY_COMPRESS_IMAGE = 0
        /**
         * Name passed to createFile for raw camera captures.
         */
        private const val FILENAME = "COIN_PICTURES"
        /**
         * Name passed to createFile for decoded and recompressed images on both the camera and
         * gallery paths.
         */
        private const val FILENAME_CROP = "COIN_PICTURES_CROP"

        fun newIntent(context: Context) = Intent(context, ScanCoinActivity::class.java)
    }

    /**
     * Single worker thread on which takePicture runs its callbacks; it is shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set inside viewPreview.post before setUpCamera runs, so it exists before imageCapture does;
     * capture does nothing while imageCapture is null, which keeps setGalleryThumbnail from
     * reading it unset.
     */
    private lateinit var viewFinderRect: RectF

    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Stays unassigned when no pictures directory is available; the failure dialog then finishes
     * the screen.
     */
    private lateinit var outputDirectory: String
    /**
     * Holds the first finished image; once set, the next image is treated as the reverse.
     */
    private var obverseUri: Uri? = null
    /**
     * Records the last torch state requested from the flash button.
     */
    private var flashOn = false
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var cameraControl: CameraControl? = null
    /**
     * Activity started with both URIs after the second image is shown.
     */
    protected open val resultScreen: Class<*> = DetectResultActivity::class.java
    /**
     * One dialog instance, shown from the tip button and on the first qualifying resume.
     */
    private val tipDialog = ScanTipDialog()

    /**
     * Gallery path: the picker plus a square crop. A cancel yields a null uriContent, and nothing
     * happens then; this path neither shows the progress bar nor disables capture.
     */
    private val pickAndCropImageResultLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            lifecycleScope.launch {
                val uriContent = result.uriContent
                lifecycleScope.launch {
                    if (uriContent != null) {
                        setCroppedImage(uriContent, this@ScanCoinActivity)
                    }
                }
            }
        }

    /**
     * Camera path when the remote flag enables the oval cropper. It feeds the same setCroppedImage
     * as the gallery path.
     * A cancelled crop hides the progress bar and lets the user capture again.
     */
    private val cropImageResultLauncher =
        registerForActivityResult(ImageCropContract()) { result ->
            lifecycleScope.launch {
                val uriContent = result.uriContent
                lifecycleScope.launch {
                    if (uriContent != null) {
                        setCroppedImage(uriContent, this@ScanCoinActivity)
                    } else {
                        // Undoes the progress bar and the disabled button set by the capture tap,
                        // so a cancelled crop allows a new shot.
                        binding.progressBar.hide()
                        binding.flCapture.isEnabled = true
                    }
                }
            }
        }

    /**
     * Wiring order matters: the output directory is resolved first, the camera is bound only after
     * layout, and listeners read shared state such as imageCapture and obverseUri when tapped.
     */
    override fun initViews() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        // A null directory leaves outputDirectory unset, so the dialog's OK button closes the
        // screen.
        getPicturesDirectory(this)?.let {
            outputDirectory = it
        } ?: run {
            AlertDialog
                .Builder(this)
                .setTitle(resources.getString(R.string.failure))
                .setMessage(resources.getString(R.string.general_failure_message))
                .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    finish()
                }
                .show()
        }

        binding.apply {
            // Posting waits until views are laid out; before that, viewFinderWindow reports zero
            // coordinates.
            viewPreview.post {
                viewFinderRect = RectF(
                    viewFinderWindow.left.toFloat(),
                    viewFinderWindow.top.toFloat(),
                    viewFinderWindow.right.toFloat(),
                    viewFinderWindow.bottom.toFloat()
                )
                setUpCamera()
            }

            // Keeps the capture button disabled for the first 500 ms the screen is open.
            launch {
                flCapture.isEnabled = false
                delay(500)
                flCapture.isEnabled = true
            }

            ivClose.setSafeClickListener {
                finish()
            }
            cvFlash.setSafeClickListener {
                // Each tap flips the recorded state and asks the bound camera, if there is one,
                // for the matching torch state.
                val torchOn = if (flashOn) {
                    camera?.cameraControl?.enableTorch(false)
                    false
                } else {
                    camera?.cameraControl?.enableTorch(true)
                    true
                }
                flashOn = torchOn
            }
            // Capture flow: show progress, disable the button, vibrate, save to a file, then crop.
            // The button is enabled again only by the Glide callbacks, showFailureMessage or a
            // cancelled crop.
            flCapture.setSafeClickListener {
                if (ivObverse.drawable == null) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
                flCapture.isEnabled = false
                val vib = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // A 100 ms one-shot pulse at the device's default strength.
                vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                // Runs only once setUpCamera has built the capture use case.
                imageCapture?.let { imageCapture ->
                    val photoFile = createFile(outputDirectory, FILENAME)
                    val metadata = ImageCapture.Metadata()
                    // Mirrors the saved image only for the front lens; setUpCamera always selects
                    // the back lens.
                    metadata.isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                        .setMetadata(metadata)
                        .build()

                    // Callbacks arrive on cameraExecutor, so view work is moved onto
                    // lifecycleScope, which runs on the main thread.
                    imageCapture.takePicture(
                        outputOptions, cameraExecutor,
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onError(exception: ImageCaptureException) {
                                lifecycleScope.launch {
                                    binding.flCapture.isEnabled = true
                                    showFailureMessage()
                                }
                            }

                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                // Falls back to the photo file's own URI when the result carries
                                // no saved URI.
                                val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                                lifecycleScope.launch {
                                    // A remote flag picks between the oval cropper and a crop to
                                    // the on-screen viewfinder rectangle.
                                    if (remoteConfig.getBoolean("a1_is_using_new_cropper")) {
                                        // Millisecond timestamps give each crop output its own
                                        // file name.
                                        val timeStamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                                            .format(System.currentTimeMillis())
                                        val cropDirectory = getCropDirectory(filesDir)
                                        if (!cropDirectory.exists()) {
                                            // mkdir creates only the last directory level; the
                                            // parent is filesDir.
                                            cropDirectory.mkdir()
                                        }
                                        val outputUri = Uri.fromFile(File(cropDirectory, "cropped_photo_$timeStamp"))
                                        // Asks the cropper for an oval crop of the saved photo,
                                        // written to outputUri; the result returns through
                                        // cropImageResultLauncher.
                                        cropImageResultLauncher.launch(
                                            CropRequest(savedUri, 1, 1, CropImageView.CropShape.OVAL, outputUri)
                                        )
                                    } else {
                                        // Despite its name, this cuts the camera photo down to the
                                        // viewfinder rectangle.
                                        setGalleryThumbnail(savedUri, this@ScanCoinActivity)
                                    }
                                }
                            }
                        }
                    )
                }
            }
            ivGallery.setSafeClickListener {
                // Limits the picker to existing images, leaving out the camera source.
                val options = CropImageOptions(imageSourceIncludeCamera = false)
                val contractOptions = CropImageContractOptions(null, options)
                options.aspectRatioX = 1
                options.aspectRatioY = 1
                // With the 1:1 ratio fixed, the user can only draw a square crop.
                options.fixAspectRatio = true
                options.cropShape = CropImageView.CropShape.RECTANGLE
                pickAndCropImageResultLauncher.launch(contractOptions)
            }
            ivTip.setSafeClickListener {
                tipDialog.show(supportFragmentManager)
            }
        }

        // Runs again on each purchase-state emission, so a later purchase hides the banner.
        billingManager.purchasedFlow.asLiveData().observe(this) { isPremium ->
            if (!isPremium && remoteConfig.getBoolean("a1_show_ad_scan")) {
                val bannerAdScan = binding.viewBannerAd.adView
                val bannerId = getString(R.string.admob_banner_scan_id)
                loadBannerAd(bannerAdScan, bannerId)
            } else {
                binding.viewBannerAd.hide()
            }
        }
    }

    /**
     * Binds a back-camera preview and capture use case to this activity's lifecycle, then sets up
     * zoom.
     */
    private fun setUpCamera() {
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
            ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            lifecycleScope.launch {
                // The listener runs after the future completes, so get() returns without blocking.
                val cameraProvider = cameraProviderFuture.get()
                    ?: throw IllegalStateException("")
                lensFacing = CameraSelector.LENS_FACING_BACK

                val metrics = DisplayMetrics()
                binding.viewPreview.display.getRealMetrics(metrics)
                val width = metrics.widthPixels
                val height = metrics.heightPixels
                // Long side over short side. For example, 2400x1080 gives 2.22, which is closer to
                // 16/9 (gap 0.44) than to 4/3 (gap 0.89), so 16:9 is picked; 2048x1536 gives 1.33,
                // so 4:3 is picked.
                val previewRatio = max(width, height).toDouble() / min(width, height)
                // Pick the supported aspect ratio closest to the screen's
                val screenAspectRatio =
                    if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
                        AspectRatio.RATIO_4_3
                    } else {
                        AspectRatio.RATIO_16_9
                    }
                // Preview and capture both use the display's rotation, so saved photos match what
                // the user sees.
                val rotation = binding.viewPreview.display.rotation

                val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                val preview = Preview.Builder()
                    .setTargetAspectRatio(screenAspectRatio)
                    .setTargetRotation(rotation)
                    .build()
                // Prefers fast capture over image quality.
                val capture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetAspectRatio(screenAspectRatio)
                    .setTargetRotation(rotation)
                    .build()
                imageCapture = capture

                // Clears earlier bindings so a repeat call does not leave old use cases attached.
                cameraProvider.unbindAll()
                try {
                    camera = cameraProvider.bindToLifecycle(
                        this@ScanCoinActivity, cameraSelector, preview, capture
                    )
                    preview.setSurfaceProvider(binding.viewPreview.surfaceProvider)
                    cameraControl = camera?.cameraControl
                    // Zoom controls are wired only when binding produced a camera.
                    camera?.cameraInfo?.let {
                        setupZoomControls(this@ScanCoinActivity, it)
                    }
                } catch (e: Exception) {
                    // The preview stays empty, so the user is told that the camera failed.
                    showFailureMessage()
                }
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Routes a finished image. The obverse slot just stores the URI. The reverse slot starts
     * resultScreen with both URIs and finishes the screen, or reports failure if either URI is
     * missing. In both cases the image is then loaded into the given view.
     */
    protected open fun showImageInView(
        activity: ScanCoinActivity,
        uri: Uri?,
        imageView: ImageView
    ) {
        // Compares view identity to tell the obverse slot from the reverse slot.
        if (imageView == binding.ivObverse) {
            obverseUri = uri
        } else {
            if (obverseUri != null && uri != null) {
                val intent = Intent(activity, resultScreen)
                // Both URIs go as Parcelable extras under these two keys.
                intent.putExtra("obverse_image_path", obverseUri)
                intent.putExtra("reverse_image_path", uri)
                activity.startActivity(intent)

                activity.finish()
            } else {
                activity.showFailureMessage()
            }
        }
        // Both listeners return false, so Glide still applies its own handling. Each also ends the
        // busy state, so the next capture can start only after the view has its drawable.
        Glide.with(activity).load(uri)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.hide()
                    binding.flCapture.isEnabled = true
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.hide()
                    binding.flCapture.isEnabled = true
                    return false
                }
            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().transform(RoundedCorners(dpToPx(30))))
            .into(imageView)
    }

    /**
     * Ends the busy state and shows a short toast; used for camera, capture and missing-URI
     * failures.
     */
    private fun showFailureMessage() {
        binding.apply {
            progressBar.hide()
            flCapture.isEnabled = true

            Toast.makeText(this@ScanCoinActivity, getString(R.string.general_failure_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Writes the bitmap as PNG to photoFile on the IO dispatcher, then lets Compressor shrink that
     * file toward the size limit. Returns a file URI for the file Compressor hands back.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun compressImage(bitmap: Bitmap, photoFile: File): Uri =
        withContext(Dispatchers.IO) {
            val fOut: OutputStream = FileOutputStream(photoFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY_COMPRESS_IMAGE, fOut)
            fOut.close()

            // Compress image using compressor library
            val compressedImage = Compressor
                .compress(this@ScanCoinActivity, photoFile) {
                    // Target size of 2,000,000 bytes.
                    size(2000 * 1000L)
                }
            Uri.fromFile(compressedImage)
        }

    /**
     * Decodes an already cropped image, recompresses it and places it in the next empty slot.
     */
    private suspend fun setCroppedImage(
        savedUri: Uri,
        activity: ScanCoinActivity
    ) {
        val bitmap: Bitmap = when {
            // Below API 28, the MediaStore getBitmap call decodes; from API 28, ImageDecoder does.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> MediaStore.Images.Media.getBitmap(
                contentResolver,
                savedUri
            )
            else -> {
                val createSource = ImageDecoder.createSource(contentResolver, savedUri)
                ImageDecoder.decodeBitmap(createSource)
            }
        }
        val photoFile = createFile(outputDirectory, FILENAME_CROP)
        val compressedImage = compressImage(bitmap, photoFile)
        // Recycled only after compressImage has finished writing it.
        if (!bitmap.isRecycled) bitmap.recycle()
        lifecycleScope.launch {
            // An empty obverse view means this is the first image. Glide sets the drawable only
            // after loading, and capture stays disabled until then, so images arrive in order.
            if (binding.ivObverse.drawable == null) {
                showImageInView(activity, compressedImage, binding.ivObverse)
            } else {
                showImageInView(activity, compressedImage, binding.ivReverse)
            }
        }
    }

    /**
     * Decodes a camera photo, cuts it to the viewfinder area, recompresses it and places it in the
     * next empty slot.
     */
    private suspend fun setGalleryThumbnail(
        savedUri: Uri,
        activity: ScanCoinActivity
    ) {
        val bitmap: Bitmap = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> MediaStore.Images.Media.getBitmap(
                contentResolver,
                savedUri
            )
            else -> {
                val createSource = ImageDecoder.createSource(contentResolver, savedUri)
                ImageDecoder.decodeBitmap(createSource)
            }
        }

        val photoFile = createFile(outputDirectory, FILENAME_CROP)
        // Gives cropImage the preview's on-screen size, the space in which viewFinderRect was
        // measured.
        val viewFindArea = Size(binding.viewPreview.width, binding.viewPreview.height)
        val croppedBitmap: Bitmap =
            ImageUtils.cropImage(bitmap, viewFinderRect, viewFindArea)
        // cropImage can hand back the decoded bitmap itself, which is still to be compressed.
        if (!bitmap.isRecycled && croppedBitmap !== bitmap) bitmap.recycle()
        val compressedImage = compressImage(croppedBitmap, photoFile)

        lifecycleScope.launch {
            if (binding.ivObverse.drawable == null) {
                showImageInView(activity, compressedImage, binding.ivObverse)
            } else {
                showImageInView(activity, compressedImage, binding.ivReverse)
            }
        }
    }

    /**
     * Maps seek bar progress to zoom ratio as progress / 100, so 100 is 1.0x and 200 is 2.0x.
     * Buttons move by 15; for example, two zoom-in taps from 100 give 130, which is 1.3x.
     */
    private fun setupZoomControls(
        activity: ScanCoinActivity,
        cameraInfo: CameraInfo
    ) {
        val zoomState = cameraInfo.zoomState
        binding.apply {
            val step = 15
            // Set before max is raised; the SeekBar default max of 100 still allows 100.
            seekBarZoom.progress = 100
            zoomState.observe(activity) {
                // Raised to 200 on each zoom-state emission.
                seekBarZoom.max = 200
            }
            seekBarZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    activity.cameraControl?.setZoomRatio(progress / 100.0f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            btnZoomIn.setSafeClickListener {
                val progress = seekBarZoom.progress + step
                // SeekBar clamps progress to its range, but the ratio below uses the unclamped
                // sum.
                seekBarZoom.progress = progress
                val zoomPercentage = progress / 100.0f
                activity.cameraControl?.setZoomRatio(zoomPercentage)
            }
            btnZoomOut.setSafeClickListener {
                val progress = seekBarZoom.progress - step
                seekBarZoom.progress = progress
                val zoomPercentage = progress / 100.0f
                activity.cameraControl?.setZoomRatio(zoomPercentage)
            }
        }
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivityScanCoinBinding =
        ActivityScanCoinBinding.inflate(inflater)

    /**
     * Stops the capture callback thread.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    /**
     * Shows the tip once, and only when billing is ready; otherwise the flag stays set and a later
     * resume tries again.
     */
    override fun onResume() {
        super.onResume()
        if (PrefManager.isShowTipFirst) {
            if (billingManager.isReady()) {
                tipDialog.show(supportFragmentManager)
                PrefManager.isShowTipFirst = false
            }
        }
    }
}
