package crop

import android.net.Uri
import com.canhub.cropper.CropImageView

/**
 * What [ImageCropContract] hands to the crop screen: the picture, the fixed aspect ratio, the
 * frame shape and where the cropped picture is written (null: the cropper's own cache file).
 */
data class CropRequest(
    val uri: Uri,
    val aspectRatioX: Int,
    val aspectRatioY: Int,
    val shape: CropImageView.CropShape,
    val outputUri: Uri?,
)
