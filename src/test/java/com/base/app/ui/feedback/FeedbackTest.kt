package com.base.app.ui.feedback

import android.content.Intent
import com.base.app.idle
import com.base.app.utility.billing.manager.BillingPref
import com.coinidentifier.coinsnap.coinvalue.ai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/**
 * Feedback: the form's checks, the thank-you dialog, and the refund e-mail for buyers.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * BillingPref.isPremium outlives a single test, so it is reset here and every test starts as a
     * free user.
     */
    @After
    fun tearDown() {
        BillingPref.isPremium = false
    }

    private fun open(): FeedbackActivity {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idle(500)
        return activity
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message(dialog: AlertDialog) = dialog.requireViewById<TextView>(android.R.id.message).text.toString()

    /**
     * performIdentifierAction returns false when the toolbar has no R.id.m_send item or nothing
     * handles it, so the assertion fails before any toast is checked.
     */
    private fun send(activity: FeedbackActivity) {
        assertTrue(activity.binding.toolbar.menu.performIdentifierAction(R.id.m_send, 0))
        idle()
    }

    @Test
    fun emptyNameOrMessageIsRefused() {
        val activity = open()
        send(activity)
        // With both fields empty, only the name warning shows, so the name is checked before the
        // message.
        assertEquals(activity.getString(R.string.feedback_name_empty_warning_message), ShadowToast.getTextOfLatestToast())
        activity.binding.edtName.setText("Ann")
        // A message of only spaces is refused like an empty one.
        activity.binding.edtMessage.setText("   ")
        send(activity)
        assertEquals(activity.getString(R.string.feedback_message_empty_warning_message), ShadowToast.getTextOfLatestToast())
        // A refused form never opens a dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun highRatingThanks_lowRatingThanksAndCloses() {
        val activity = open()
        activity.binding.edtName.setText("Ann")
        activity.binding.edtMessage.setText("Nice app")
        activity.binding.rbStar.rating = 5f
        send(activity)
        val thanks = latestDialog()
        assertEquals(activity.getString(R.string.feedback_message_1), message(thanks))
        thanks.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After a rating of 5, confirming the thanks keeps the screen open.
        assertFalse(activity.isFinishing)

        // Name and message stay filled in, so only the rating decides which dialog shows.
        activity.binding.rbStar.rating = 2f
        send(activity)
        val sorry = latestDialog()
        assertEquals(activity.getString(R.string.feedback_message_2), message(sorry))
        sorry.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After a rating of 2, confirming closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun buyerSendsARefundRequestByEmail() {
        BillingPref.isPremium = true
        val activity = open()
        // Buyers get the refund title and the send button on screen.
        assertEquals(activity.getString(R.string.request_refund), activity.binding.toolbar.title.toString())
        assertTrue(activity.binding.btnSend.isShown)
        activity.binding.edtName.setText("Ann")
        activity.binding.edtMessage.setText("Please refund")
        // An e-mail app that answers the chooser.
        val send = Intent(Intent.ACTION_CHOOSER)
        shadowOf(activity.packageManager).addResolveInfoForIntent(send, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Chooser" }
        })
        activity.binding.btnSend.performClick()
        idle()
        // The recorded start is the chooser, and the e-mail intent travels inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra(String) is deprecated from API 33 on, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The first recipient must be the support address from resources.
        assertEquals(activity.getString(R.string.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Please refund"))
    }
}
