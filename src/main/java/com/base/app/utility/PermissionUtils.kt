/*
 * Runs runtime permission requests from a CaltaRoPermissionFragment or a HiltActivityBase and
 * turns each outcome into a PermissionCallback call. Whenever permissions are refused, it also
 * shows a dialog that links to the app's settings page. Both request functions skip the request
 * entirely when a_2.a holds a value, and in that case they return without calling the callback.
 * The remaining helpers decode a bitmap from a content Uri and shrink a bitmap's JPEG encoding
 * under a byte limit.
 */
package com.base.app.utility

import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.hilt.HiltActivityBase
import app.hilt.PermissionCallback
import com.base.app.ui.scan.setup.CaltaRoPermissionFragment
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.markodevcic.peko.a_2
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permission.CancelledResult
import permission.DeniedPermanentlyResult
import permission.DeniedResult
import permission.GrantedResult
import permission.NeedsRationaleResult

suspend fun CaltaRoPermissionFragment.requestPermission(
    vararg permissions: String,
    callback: PermissionCallback? = null,
) {
    // A permission request is still pending
    if (a_2.a.get() != null) {
        return
    }
    // requireContext and requireActivity throw if the fragment is not attached, so this must run
    // while the fragment is added to an activity.
    val permissionResult = a_2.b.a(requireContext(), *permissions)

    when (permissionResult) {
        is DeniedResult -> {
            // Plain denial, needing a rationale and permanent denial are all treated alike: the
            // callback receives the refused permissions before the settings dialog appears.
            callback?.onDenied(permissionResult.permissions)
            requireActivity().showPermissionFailedDialog()
        }

        is NeedsRationaleResult -> {
            callback?.onDenied(permissionResult.permissions)
            requireActivity().showPermissionFailedDialog()
        }

        is DeniedPermanentlyResult -> {
            callback?.onDenied(permissionResult.permissions)
            requireActivity().showPermissionFailedDialog()
        }

        is GrantedResult -> {
            callback?.onPermissionsGranted(permissionResult.permissions)
        }

        // A cancelled request neither calls the callback nor shows the dialog.
        CancelledResult -> Unit
    }
}

suspend fun HiltActivityBase<*>.requestPermission(
    vararg permissions: String,
    callback: PermissionCallback? = null,
) {
    // A permission request is still pending
    if (a_2.a.get() != null) {
        return
    }
    // Same flow as the fragment version, with the activity itself serving as both context and
    // dialog host.
    val permissionResult = a_2.b.a(this, *permissions)
    when (permissionResult) {
        is DeniedResult -> {
            callback?.onDenied(permissionResult.permissions)
            showPermissionFailedDialog()
        }

        is NeedsRationaleResult -> {
            callback?.onDenied(permissionResult.permissions)
            showPermissionFailedDialog()
        }

        is DeniedPermanentlyResult -> {
            callback?.onDenied(permissionResult.permissions)
            showPermissionFailedDialog()
        }

        is GrantedResult -> {
            callback?.onPermissionsGranted(permissionResult.permissions)
        }

        CancelledResult -> Unit
    }
}

fun FragmentActivity.showPermissionFailedDialog() {
    // Builds and shows the dialog immediately, so it must run on the main thread while the
    // activity is alive. The positive button, labelled with the cancel string, only dismisses the
    // dialog; the negative button opens this package's details screen in system settings.
    AlertDialog.Builder(this)
        .setTitle(R.string.permission_failed_title)
        .setMessage(R.string.permission_failed_message)
        .setPositiveButton(R.string.permission_prompt_button_cancel) { dialog, _ -> dialog.dismiss() }
        .setNegativeButton(R.string.permission_prompt_button_setting) { _, _ ->
            // Opens the app's system settings page so the permission can be granted there
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
        .show()
}

fun decodeBitmapFromUri(contentResolver: ContentResolver, imgUri: Uri): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val inputStream = contentResolver.openInputStream(imgUri)
        // use closes the stream after decoding. A null stream, an undecodable image or any
        // exception all leave the result null, and exceptions are only printed.
        bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bitmap
}

suspend fun compressBitmap(bitmap: Bitmap, maxSizeInBytes: Long): Bitmap? {
    return withContext(Dispatchers.IO) {
        var quality = 100
        var outputStream: ByteArrayOutputStream
        // Re-encodes from scratch at each quality level (100, 95 and so on), keeping only the
        // latest output. The last try is at 5, because quality then reaches 0 and the loop stops;
        // the first quality whose output fits maxSizeInBytes is the one kept.
        do {
            outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 5
        } while (outputStream.size() > maxSizeInBytes && quality > 0)

        if (outputStream.size() <= maxSizeInBytes) {
            // The returned bitmap is decoded from the JPEG bytes, so it carries JPEG compression
            // loss and has no alpha channel. A null result means even quality 5 was over the
            // limit.
            BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.size())
        } else {
            null
        }
    }
}
