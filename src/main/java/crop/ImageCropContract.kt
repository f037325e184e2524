package crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.base.app.ui.photo_crop.PhotoCropActivity
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView

/**
 * Opens [PhotoCropActivity] for a [CropRequest] and reads its answer: the crop result it put
 * under CROP_PHOTO_EXTRA_RESULT, or a cancelled result when there is none (back pressed).
 */
class ImageCropContract : ActivityResultContract<CropRequest, CropImageView.CropResult>() {

    override fun createIntent(context: Context, input: CropRequest): Intent {
        val bundle = Bundle().apply {
            // These keys must match the ones PhotoCropActivity reads from CROP_PHOTO_EXTRA_BUNDLE.
            putParcelable("CROP_PHOTO_EXTRA_SOURCE", input.uri)
            putParcelable("CROP_PHOTO_EXTRA_CUSTOM_OUTPUT", input.outputUri)
            // The shape goes by enum name, so renaming a CropShape constant breaks the reading
            // side.
            putString("CROP_PHOTO_EXTRA_SHAPE", input.shape.name)
            putInt("CROP_PHOTO_EXTRA_ASPECT_RATIO_X", input.aspectRatioX)
            putInt("CROP_PHOTO_EXTRA_ASPECT_RATIO_Y", input.aspectRatioY)
        }
        return Intent(context, PhotoCropActivity::class.java)
            .putExtra("CROP_PHOTO_EXTRA_BUNDLE", bundle)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult {
        val result = intent?.let {
            // IntentCompat gives the typed lookup on every API level.
            IntentCompat.getParcelableExtra(it, "CROP_PHOTO_EXTRA_RESULT", CropImage.ActivityResult::class.java)
        }
        // A RESULT_CANCELED code wins even when a result is attached. A missing result also counts
        // as cancelled.
        return if (result == null || resultCode == Activity.RESULT_CANCELED) {
            CropImage.CancelledResult
        } else {
            result
        }
    }
}
