package com.base.app.ui.gemini_detect

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.base.app.waitUntil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.base.app.MainApplication
import com.base.app.ui.gemini_detect.banknote.detail.NoteDetailActivity
import com.base.app.ui.gemini_detect.banknote.detect.BankNoteDetectResultActivity
import com.base.app.ui.gemini_detect.stamp.detail.StampDetailActivity
import com.base.app.ui.gemini_detect.stamp.detect.StampDetectResultActivity
import com.base.app.ui.purchase.PurchaseActivity
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.utility.decodeBitmapFromUri
import com.base.data.data.state.NoteDetect
import com.base.data.data.state.StampDetect
import com.coinidentifier.coinsnap.coinvalue.ai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandinServerRule
import java.io.File
import java.time.Duration

/**
 * Stamp and banknote recognition through the Gemini stand-in, and their detail screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeminiDetectTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /** The detail screens read the currency rate and eBay pages: the local stand-in answers them. */
    @get:Rule
    val server = StandinServerRule()

    @After
    fun tearDown() {
        // Premium state outlives a test, so later tests start as free users.
        BillingPref.isPremium = false
    }

    /** A PNG file of 64x48 pixels: a colour gradient, or one flat grey. */
    private fun image(name: String, varied: Boolean): Uri {
        // Gradient channels stay in range: red up to 63*4 = 252, green up to 47*5 = 235, blue up
        // to (63+47)*2 = 220.
        val bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until 48) {
            bmp.setPixel(x, y, if (varied) Color.rgb(x * 4, y * 5, (x + y) * 2) else Color.GRAY)
        }
        val file = File(app.cacheDir, "$name.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * nextStartedActivity removes each start it returns, so the loop keeps the first one it sees.
     */
    private fun nextStarted(activity: Activity): Intent? {
        var next: Intent? = null
        waitUntil {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next
    }

    @Test
    fun stampImageIsRecognisedAndItsDetailShowsTheComputedFields() {
        BillingPref.isPremium = true
        // A premium user, so the result goes on to the detail screen instead of the blurred
        // sample.
        val intent = Intent(app, StampDetectResultActivity::class.java).putExtra("image_path", image("stamp", true))
        val detect = Robolectric.buildActivity(StampDetectResultActivity::class.java, intent).setup().get()

        val next = nextStarted(detect)
        assertNotNull(next)
        assertEquals(StampDetailActivity::class.java.name, next!!.component!!.className)
        val stamp = IntentCompat.getParcelableExtra(next, "stamp", StampDetect::class.java)!!
        // The title is also the assertion message, so a failure prints what was received.
        assertTrue(stamp.title, stamp.title.startsWith("title "))
        // the stand-in answers the price fields with numbers, max = 2.5 x min
        assertEquals(stamp.minValue.toDouble() * 2.5, stamp.maxValue.toDouble(), 0.05)

        // The detail screen is built from the very intent the result screen started, so it reads
        // the same "stamp" extra.
        val detail = Robolectric.buildActivity(StampDetailActivity::class.java, next).setup().get()
        // The minimum price shows "N/A" until its rate is loaded, so wait for that first.
        waitUntil { detail.binding.tvMinPrice.text.toString() != "N/A" }
        assertEquals(stamp.title, detail.binding.tvTitle.text.toString())
        assertTrue(detail.binding.tvMinPrice.text.toString().endsWith("$"))
    }

    @Test
    fun aFlatImageIsNoStampAndShowsTheEmptyResultDialog() {
        BillingPref.isPremium = true
        val intent = Intent(app, StampDetectResultActivity::class.java).putExtra("image_path", image("flat", false))
        val detect = Robolectric.buildActivity(StampDetectResultActivity::class.java, intent).setup().get()

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        val message = dialog!!.findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.coin_error_empty_results_message), message!!.text.toString())
        // An empty result starts no detail screen.
        assertEquals(null, shadowOf(detect).nextStartedActivity)
    }

    @Test
    fun aFailedModelCallShowsRetryWhichRunsTheDetectionAgain() {
        BillingPref.isPremium = true
        // The model name comes from remote config defaults, and an empty name makes the call fail.
        val config = FirebaseRemoteConfig.getInstance()
        val model = config.getString("a1_model_gemini")
        config.setDefaultsAsync(mapOf<String, Any>("a1_model_gemini" to ""))
        try {
            val intent = Intent(app, StampDetectResultActivity::class.java).putExtra("image_path", image("retry", true))
            Robolectric.buildActivity(StampDetectResultActivity::class.java, intent).setup()
            // Exactly one dialog, the failure, before Retry is pressed.
            waitUntil { ShadowDialog.getShownDialogs().size == 1 }
            val first = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.general_failure_message),
                first.findViewById<TextView>(android.R.id.message)!!.text.toString())

            // The negative button is Retry. The second run fails the same way and shows a second
            // dialog.
            first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            waitUntil { ShadowDialog.getShownDialogs().size == 2 }
            assertEquals(2, ShadowDialog.getShownDialogs().size)
        } finally {
            // Put back in finally, so a failed assertion does not leave later tests with an empty
            // model name.
            config.setDefaultsAsync(mapOf<String, Any>("a1_model_gemini" to model))
        }
    }

    @Test
    fun decodingAPictureClosesTheStreamItOpened() {
        var closed = false
        // Real PNG bytes, so the decode succeeds and only the closing is in question.
        val bytes = File(image("stream", true).path!!).readBytes()
        val uri = Uri.parse("content://pictures/stream.png")
        // close() only records the call. A ByteArrayInputStream holds nothing to release.
        shadowOf(app.contentResolver).registerInputStream(uri, object : java.io.ByteArrayInputStream(bytes) {
            override fun close() { closed = true }
        })
        assertNotNull(decodeBitmapFromUri(app.contentResolver, uri))
        assertTrue(closed)
    }

    @Test
    fun freeUsersSeeTheBlurredSampleAndItsUnlockOpensThePaywall() {
        val intent = Intent(app, StampDetectResultActivity::class.java).putExtra("image_path", image("free", true))
        val detect = Robolectric.buildActivity(StampDetectResultActivity::class.java, intent).setup().get()
        // A free user. Seven seconds of main-looper time let the delayed result steps run before
        // the sample is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))

        assertTrue(detect.binding.viewFake.root.isShown)
        detect.binding.viewFake.btnUnlockPrice.performClick()
        // The paywall starts straight from the click, so no waiting is needed.
        val next = shadowOf(detect).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun banknoteFrontAndBackAreRecognisedAndOpenTheNoteDetail() {
        BillingPref.isPremium = true
        val intent = Intent(app, BankNoteDetectResultActivity::class.java)
            .putExtra("obverse_image_path", image("front", true))
            .putExtra("reverse_image_path", image("back", true))
        val detect = Robolectric.buildActivity(BankNoteDetectResultActivity::class.java, intent).setup().get()

        val next = nextStarted(detect)
        assertEquals(NoteDetailActivity::class.java.name, next!!.component!!.className)
        val note = IntentCompat.getParcelableExtra(next, "note", NoteDetect::class.java)!!
        // both images are part of the request the stand-in answers from
        assertTrue(note.title, note.title.endsWith("(2 image(s) 64x48, 64x48)"))

        val detail = Robolectric.buildActivity(NoteDetailActivity::class.java, next).setup().get()
        // One second of looper time for the detail to bind its title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(note.title, detail.binding.tvTitle.text.toString())
    }
}
