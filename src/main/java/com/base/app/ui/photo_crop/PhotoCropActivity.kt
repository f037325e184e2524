/*
 * Lets the user crop one image and returns a CropImage.ActivityResult to the caller. initViews
 * reads the source URI, output URI, crop shape and aspect ratio from the "CROP_PHOTO_EXTRA_BUNDLE"
 * bundle and configures the crop view, back handling, toolbar and native ad. Pressing done shows
 * the loading view and starts an async crop. The view then calls onCropImageComplete, which packs
 * the outcome into the result intent and finishes.
 */
package com.base.app.ui.photo_crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.activity.addCallback
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import binding.ActivityPhotoCropBinding
import com.base.app.utility.ads.native_ad.NativeAdHelper
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class PhotoCropActivity : HiltActivityBase<ActivityPhotoCropBinding>(16),
    CropImageView.OnCropImageCompleteListener {

    /**
     * Stays null when the bundle or its source entry is missing, which shows the load-failure
     * dialog in initViews.
     */
    private var sourceUri: Uri? = null
    /**
     * Passed to croppedImageAsync unchanged, including when null.
     */
    private var customOutputUri: Uri? = null

    private val singleAdHelper by lazy {
        NativeAdHelper(getString(R.string.admob_native_photo_crop_id))
    }

    override fun initViews() {
        val extraBundle = intent.getBundleExtra("CROP_PHOTO_EXTRA_BUNDLE")
        // The safe cast gives null, not an exception, when the stored Parcelable is not a Uri.
        sourceUri = extraBundle?.getParcelable<Parcelable>("CROP_PHOTO_EXTRA_SOURCE") as? Uri
        customOutputUri = extraBundle?.getParcelable<Parcelable>("CROP_PHOTO_EXTRA_CUSTOM_OUTPUT") as? Uri

        // Get shape from intent
        val shape = extraBundle?.getString("CROP_PHOTO_EXTRA_SHAPE")
            ?.let { CropImageView.CropShape.valueOf(it) } ?: CropImageView.CropShape.RECTANGLE

        // Set crop shape in CropImageView
        binding.cropView.cropShape = shape

        // Get aspect ratio from intent
        val aspectRatioX = extraBundle?.getInt("CROP_PHOTO_EXTRA_ASPECT_RATIO_X") ?: 1
        // Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when the
        // whole bundle is absent; a bundle without these keys yields a 0:0 ratio.
        val aspectRatioY = extraBundle?.getInt("CROP_PHOTO_EXTRA_ASPECT_RATIO_Y") ?: 1

        // Set aspect ratio in CropImageView
        binding.cropView.setAspectRatio(aspectRatioX, aspectRatioY)
        // Locks the crop window to the ratio set above, so the user cannot change its proportions.
        binding.cropView.setFixedAspectRatio(true)

        // Intercept back press
        onBackPressedDispatcher.addCallback(this) {
            // The cancel result is set only after the interstitial callback runs, so finishing
            // waits on that callback.
            showInterstitialAd(false) {
                setResult(RESULT_CANCELED_CODE)
                finish()
            }
        }

        // Set up the toolbar.
        setSupportActionBar(binding.toolbar)
        // Finishes without calling setResult, so the caller gets Android's default canceled
        // result.
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnDone.setSafeClickListener {
            // cropImage suspends on delay, so it runs in lifecycleScope and is cancelled if the
            // activity is destroyed during the wait.
            lifecycleScope.launch {
                cropImage()
            }
        }

        // Hides the native ad whenever purchasedFlow emits true and shows it again on false.
        billingManager.purchasedFlow.asLiveData().observe(this) { binding.viewNativeAd.isGone = it }

        singleAdHelper.loadAd(this) { nativeAd ->
            lifecycleScope.launch {
                binding.viewNativeAd.bindNativeAd(nativeAd)
            }
        }

        // With no source image, there is nothing to crop, so the dialog's callback closes the
        // screen.
        sourceUri?.let { binding.cropView.setImageUriAsync(it) } ?: run {
            showAlertDialog(message = resources.getString(R.string.crop_photo_unable_load_photo)) {
                finish()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityPhotoCropBinding {
        return ActivityPhotoCropBinding.inflate(inflater)
    }

    /**
     * Runs on the main thread once cropping finishes, also when the screen was sent to the
     * background meanwhile: the listener is attached in onStart and removed in onDestroy.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        binding.loadingView.hide()
        // The uri comes from the crop result; error is non-null when the crop failed.
        val uri = result.uriContent
        val error = result.error
        val sample = result.sampleSize

        // 204 is the crop error result code
        val resultCode = if (error != null) CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE
        else Activity.RESULT_OK

        val activityResult = CropImage.ActivityResult(
            binding.cropView.imageUri,
            uri,
            error,
            binding.cropView.cropPoints,
            binding.cropView.cropRect,
            binding.cropView.rotatedDegrees,
            binding.cropView.wholeImageRect,
            sample
        )

        val resultIntent = Intent()
        val bundle = resultIntent.extras
        if (bundle != null) {
            resultIntent.putExtras(bundle)
        }

        // Add the crop result to the result Intent
        resultIntent.putExtra("CROP_PHOTO_EXTRA_RESULT", activityResult)

        // The caller receives either RESULT_OK or the crop error code, with the full
        // ActivityResult under "CROP_PHOTO_EXTRA_RESULT".
        setResult(resultCode, resultIntent)
        finish()
    }

    /**
     * Perform the cropping image
     */
    private suspend fun cropImage() {
        binding.loadingView.visibility = View.VISIBLE
        // Keeps the loading view visible for at least one second before the crop request starts.
        delay(1.seconds)
        // Saves the cropped image as JPEG at quality 90 and reports back through
        // onCropImageComplete.
        binding.cropView.croppedImageAsync(
            saveCompressQuality = 90,
            reqHeight = 0,
            reqWidth = 0,
            saveCompressFormat = Bitmap.CompressFormat.JPEG,
            customOutputUri = customOutputUri,
            options = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        )
    }

    override fun onStart() {
        super.onStart()
        binding.cropView.setOnCropImageCompleteListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cropView.setOnCropImageCompleteListener(null)
    }

    companion object {
        /**
         * Equal to Activity.RESULT_CANCELED, which is also 0.
         */
        const val RESULT_CANCELED_CODE = 0
    }
}
