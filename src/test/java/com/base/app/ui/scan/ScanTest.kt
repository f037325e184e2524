package com.base.app.ui.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.base.app.idle
import com.base.app.nextStarted
import com.base.app.ui.choose_type_detect.ChooseTypeDetectActivity
import com.base.app.ui.detect_result.DetectResultActivity
import com.base.app.ui.gemini_detect.banknote.detect.BankNoteDetectResultActivity
import com.base.app.ui.gemini_detect.stamp.detect.StampDetectResultActivity
import com.base.app.ui.photo_crop.PhotoCropActivity
import com.base.app.ui.scan.setup.CaltaRoActivity
import com.base.app.ui.scan.setup.CaltaRoPermissionFragment
import com.base.app.ui.scan.setup.CaltaRoTipFragment
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.waitUntil
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.coinidentifier.coinsnap.coinvalue.ai.R
import crop.CropRequest
import crop.ImageCropContract
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The scan jobs as the app joins them: type choice, set-up pages, the three scanners through the
 * gallery path, the tip sheet, the crop screen, and the camera that is not there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {
    /**
     * The Robolectric application of the running test; every picture file and string in these
     * tests is read through it.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Premium is a stored static flag that outlives the test, so it is set back to free for
        // the next one.
        BillingPref.isPremium = false
    }

    /** Waits until the scanner has set up its capture use case and enabled the capture button. */
    private fun waitForCameraSetUp(activity: ScanCoinActivity) {
        // Reflection because imageCapture is private; a non-null value shows that the capture use
        // case has been built.
        val field = ScanCoinActivity::class.java.getDeclaredField("imageCapture").apply { isAccessible = true }
        // Waiting on both the field and the button keeps a later click from landing before set-up
        // has finished.
        waitUntil("camera set-up", 30) { field.get(activity) != null && activity.binding.flCapture.isEnabled }
    }

    /**
     * The cropper asks EGL once for the largest texture size, and Robolectric has no GL driver: its
     * cache is set to the cropper's own 2048 floor so that the picture loads.
     */
    private fun setCropperTextureSize() {
        // The field is static, so the receiver is null; 2048 is written in place of the size that
        // EGL would report.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize")
            .apply { isAccessible = true }.setInt(null, 2048)
    }

    /** A real PNG file of one colour, as a picked photo. */
    private fun picture(color: Color, width: Int = 300): File {
        // The nanoTime in the name keeps two pictures picked in one test in separate files, so the
        // obverse and reverse uris differ.
        val file = File(app.cacheDir, "picked_${System.nanoTime()}.png")
        // The height is always 300 and only the width varies. Width 500 gives a 500×300 picture,
        // which a 1:1 crop has to trim.
        val image = BufferedImage(width, 300, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = color; fillRect(0, 0, width, 300); dispose() }
        ImageIO.write(image, "png", file)
        return file
    }

    /** Taps the gallery icon and answers as the cropper does after the user picked and cropped [file]. */
    private fun pickFromGallery(activity: ScanCoinActivity, file: File) {
        idle(500)
        activity.binding.ivGallery.performClick()
        // The gallery icon starts the cropper for a result; the test takes that request so it can
        // route the answer back to it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, started.intent.component?.className)
        val uri = Uri.fromFile(file)
        val rect = Rect(0, 0, 300, 300)
        // The original and cropped uri are the same file. The rect covers the whole 300-pixel-high
        // picture, with eight zero crop points, rotation 0 and sample size 1.
        val result = CropImage.ActivityResult(uri, uri, null, FloatArray(8), rect, 0, rect, 1)
        // Answering with the same intent that was started lets the result reach the launcher that
        // asked for it.
        shadowOf(activity).receiveResult(
            started.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result),
        )
    }

    @Test
    fun chooseType_freeUser_opensTheSetUpPagesForTheType() {
        val activity = Robolectric.buildActivity(ChooseTypeDetectActivity::class.java).setup().get()
        activity.binding.clStampScan.performClick()
        // A free user goes to the set-up pages first, and the chosen type travels as
        // "use_type_key".
        val next = nextStarted(activity, CaltaRoActivity::class.java, 30)
        assertEquals("stamp", next.getStringExtra("use_type_key"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chooseType_buyerWithCamera_opensTheScannerAndStays() {
        // With premium set and the camera granted, the type choice opens the scanner directly and
        // does not finish.
        BillingPref.isPremium = true
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ChooseTypeDetectActivity::class.java).setup().get()
        activity.binding.btnBanknoteScan.performClick()
        nextStarted(activity, ScanBanknoteActivity::class.java, 30)
        assertFalse(activity.isFinishing)
    }

    private fun setUpPages(type: String): CaltaRoActivity {
        val intent = Intent(app, CaltaRoActivity::class.java).putExtra("use_type_key", type)
        val activity = Robolectric.buildActivity(CaltaRoActivity::class.java, intent).setup().get()
        // The pager holds two fragments, the tip page and the permission page. The single()
        // lookups below would throw before both exist.
        waitUntil("pages", 30) { activity.supportFragmentManager.fragments.size == 2 }
        return activity
    }

    private fun permissionPage(activity: CaltaRoActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CaltaRoPermissionFragment>().single()

    @Test
    fun setUp_tipThenNextThenAllow_opensTheScannerForTheType() {
        val activity = setUpPages("coin")
        val tip = activity.supportFragmentManager.fragments.filterIsInstance<CaltaRoTipFragment>().single()
        assertEquals(app.getString(R.string.tip_coin_scan_title), tip.binding.tvTitle.text.toString())
        activity.binding.tvNext.performClick()
        idle()
        // Next moves the pager from the tip page (0) to the permission page (1).
        assertEquals(1, activity.binding.viewPager.currentItem)
        // The permission is granted before Allow is tapped, so the camera check passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        permissionPage(activity).binding.btnAllow.performClick()
        nextStarted(activity, ScanCoinActivity::class.java, 30)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun setUp_refusedCamera_showsThePermissionDialogAndStays() {
        val activity = setUpPages("banknote")
        permissionPage(activity).binding.btnAllow.performClick()
        // The Allow click requests CAMERA; the test waits until the shadow has recorded that
        // request.
        waitUntil("permission request", 30) { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // The denial is fed back with the request's own code and permissions, as the system would
        // send it.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED),
        )
        waitUntil("dialog", 30) { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(app.getString(R.string.permission_failed_title), dialog.title.toString())
        // Only the system's permission request was started, no scanner.
        assertNull(shadowOf(activity).nextStartedActivity.component)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun scanCoin_twoSidesFromTheGallery_openTheCoinRecognitionWithBoth() {
        val activity = Robolectric.buildActivity(ScanCoinActivity::class.java).setup().get()
        pickFromGallery(activity, picture(Color.YELLOW))
        // The first pick fills the obverse. Waiting for its thumbnail makes the second pick land
        // as the reverse.
        waitUntil("obverse thumbnail", 30) { activity.binding.ivObverse.drawable != null }
        pickFromGallery(activity, picture(Color.GRAY))
        val next = nextStarted(activity, DetectResultActivity::class.java, 30)
        val obverse = next.getParcelableExtra<Uri>("obverse_image_path")!!
        val reverse = next.getParcelableExtra<Uri>("reverse_image_path")!!
        // The two picture() files give two uris, so equal uris would mean one side was sent twice.
        assertNotEquals(obverse, reverse)
        // A non-zero length shows that both pictures exist as written files.
        assertTrue(File(obverse.path!!).length() > 0 && File(reverse.path!!).length() > 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scanBanknote_frontAndBack_openTheBanknoteRecognition() {
        val activity = Robolectric.buildActivity(ScanBanknoteActivity::class.java).setup().get()
        pickFromGallery(activity, picture(Color.GREEN))
        waitUntil("front thumbnail", 30) { activity.binding.ivObverse.drawable != null }
        pickFromGallery(activity, picture(Color.BLUE))
        val next = nextStarted(activity, BankNoteDetectResultActivity::class.java, 30)
        assertNotNull(next.getParcelableExtra<Uri>("obverse_image_path"))
        assertNotNull(next.getParcelableExtra<Uri>("reverse_image_path"))
    }

    @Test
    fun scanStamp_onePicture_opensTheStampRecognition() {
        val activity = Robolectric.buildActivity(ScanStampActivity::class.java).setup().get()
        // A stamp needs one picture, so a single pick already opens the result.
        pickFromGallery(activity, picture(Color.RED))
        val next = nextStarted(activity, StampDetectResultActivity::class.java, 30)
        assertTrue(File(next.getParcelableExtra<Uri>("image_path")!!.path!!).length() > 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scanCoin_captureWithoutACamera_showsTheFailureMessage() {
        val activity = Robolectric.buildActivity(ScanCoinActivity::class.java).setup().get()
        // Robolectric has no camera, yet the capture set-up still completes before the click.
        waitForCameraSetUp(activity)
        ShadowToast.reset() // the failed camera binding has shown the message once already
        activity.binding.flCapture.performClick()
        waitUntil("failure message", 30) {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.general_failure_message)
        }
        // After the failure the button is enabled again, so the user can retry.
        assertTrue(activity.binding.flCapture.isEnabled)
    }

    @Test
    fun scanCoin_cancelledOvalCrop_letsTheUserCaptureAgain() {
        val activity = Robolectric.buildActivity(ScanCoinActivity::class.java).setup().get()
        waitForCameraSetUp(activity)
        // As the capture button leaves the screen while the taken picture is being cropped.
        activity.binding.progressBar.visibility = View.VISIBLE
        activity.binding.flCapture.isEnabled = false
        // The launcher is private; launching it directly reproduces the crop that follows a
        // capture, with no camera needed.
        @Suppress("UNCHECKED_CAST")
        val crop = ScanCoinActivity::class.java.getDeclaredField("cropImageResultLauncher")
            .apply { isAccessible = true }.get(activity) as ActivityResultLauncher<CropRequest>
        // The request asks for a 1:1 oval crop with a null output uri.
        crop.launch(CropRequest(Uri.fromFile(picture(Color.WHITE)), 1, 1, CropImageView.CropShape.OVAL, null))
        val started = shadowOf(activity).nextStartedActivityForResult
        // The cancelled crop comes back with no data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        // Cancelling must undo the state set above: the progress bar is hidden and capture is
        // enabled.
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        assertTrue(activity.binding.flCapture.isEnabled)
    }

    @Test
    fun tipSheet_gotItDismissesIt_andTheTipIconShowsItAgain() {
        val activity = Robolectric.buildActivity(ScanCoinActivity::class.java).setup().get()
        activity.binding.ivTip.performClick()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("TipScanDialog") as ScanTipDialog
        assertTrue(sheet.isShown)
        sheet.binding.textView.performClick()
        idle()
        // Dismissal removes the sheet's fragment by its tag, so a second tap has to add it anew.
        assertNull(activity.supportFragmentManager.findFragmentByTag("TipScanDialog"))
        assertFalse(sheet.isShown)
        idle(500)
        activity.binding.ivTip.performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TipScanDialog"))
    }

    @Test
    fun photoCrop_doneGivesTheSquarePicture_andBackAnswersCancelled() {
        // This must run before the cropper loads its picture.
        setCropperTextureSize()
        // A 500×300 picture. Equal width and height after Done show that the 1:1 crop was applied
        // rather than the picture passed through.
        val file = picture(Color.ORANGE, 500)
        val intent = ImageCropContract().createIntent(app, CropRequest(Uri.fromFile(file), 1, 1, CropImageView.CropShape.OVAL, null))
        val activity = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup().get()
        assertEquals(CropImageView.CropShape.OVAL, activity.binding.cropView.cropShape)
        // Done is tapped only once the picture has loaded and wholeImageRect is set.
        waitUntil("picture", 30) { activity.binding.cropView.wholeImageRect != null }
        activity.binding.btnDone.performClick()
        // The crop finishes later than the click; finishing marks that the result has been set.
        waitUntil("crop", 30) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = ImageCropContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        val cropped = app.contentResolver.openInputStream(result.uriContent!!).use { BitmapFactory.decodeStream(it) }
        assertEquals(cropped.width, cropped.height)

        // A second activity from the same intent checks back on its own.
        val back = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup().get()
        back.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(back.isFinishing)
        // Back has to answer CancelledResult rather than a failed or empty result.
        assertEquals(CropImage.CancelledResult, ImageCropContract().parseResult(shadowOf(back).resultCode, shadowOf(back).resultIntent))
    }

    @Test
    fun photoCrop_doneThenSentToTheBackground_stillGivesThePicture() {
        setCropperTextureSize()
        // An output file of its own, as the scanner gives: the cropper's file provider keeps the
        // first test's folders for the whole run.
        val output = Uri.fromFile(File(app.filesDir, "cropped_photo_background"))
        val intent = ImageCropContract().createIntent(
            app, CropRequest(Uri.fromFile(picture(Color.ORANGE, 500)), 1, 1, CropImageView.CropShape.OVAL, output),
        )
        val controller = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup()
        val activity = controller.get()
        waitUntil("picture", 30) { activity.binding.cropView.wholeImageRect != null }
        activity.binding.btnDone.performClick()
        // Pausing and stopping right after Done checks that the crop still completes and returns
        // OK once the screen leaves the foreground.
        controller.pause().stop()
        waitUntil("crop", 30) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun photoCrop_withoutAPicture_showsUnableToLoad() {
        // Built with no intent extras, so there is no picture uri to load.
        val activity = Robolectric.buildActivity(PhotoCropActivity::class.java).setup().get()
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.crop_photo_unable_load_photo), message!!.text.toString())
        // The dialog is shown and the activity stays open behind it.
        assertFalse(activity.isFinishing)
    }
}
