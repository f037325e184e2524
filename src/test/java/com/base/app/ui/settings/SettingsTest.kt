package com.base.app.ui.settings

import com.base.app.idle
import com.base.app.ui.adapter.CurrencyListAdapter
import com.base.app.ui.dialog.PickCurrencyDialog
import com.base.app.ui.feedback.FeedbackActivity
import com.base.app.utility.PrefManager
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.waitUntil
import com.coinidentifier.coinsnap.coinvalue.ai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Settings: the preferred-currency picker and the feedback / refund row.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        BillingPref.isPremium = false
        // Currency and premium are stored preferences; they are put back to US dollars and free so
        // later tests start alike.
        PrefManager.currentCurrencyCode = "usd"
        PrefManager.currentCurrencySymbol = "$"
        PrefManager.currentCurrencyName = "US dollars"
    }

    @Test
    fun pickingACurrencySavesItAsPreferred_andThePickerOpensAgain() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle(500)
        activity.binding.tvCurrency.performClick()
        val dialog = activity.pickCurrencyDialog.value
        // The dialog is added and its list filled later, so both must hold before any positions
        // are read.
        waitUntil("currency list") { dialog.isAdded && (dialog.currencyAdapter.value as CurrencyListAdapter).currentList.isNotEmpty() }
        assertTrue(dialog.isShowing)
        val list = dialog.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_currency)
        val adapter = dialog.currencyAdapter.value
        val euro = adapter.currentList.indexOfFirst { it.code == "EUR" }
        // The euro row must be scrolled into view to get a view holder; the !! below would throw
        // for a row that is off screen.
        list.scrollToPosition(euro)
        idle(100)
        list.findViewHolderForAdapterPosition(euro)!!.itemView.performClick()
        idle(500)

        // Picking saves the code, symbol and name together, then closes the picker.
        assertEquals("EUR", PrefManager.currentCurrencyCode)
        assertEquals("€", PrefManager.currentCurrencySymbol)
        assertEquals("Euro", PrefManager.currentCurrencyName)
        assertFalse(dialog.isShowing)

        activity.binding.tvCurrency.performClick()
        // The same dialog instance has to show again on a second tap.
        waitUntil("picker shown again") { dialog.isAdded && dialog.isShowing }
    }

    @Test
    fun actionRowReadsFeedbackOrRefundAndOpensFeedback() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle(500)
        assertEquals(activity.getString(R.string.feedback), activity.binding.actionText.text.toString())
        assertTrue(activity.binding.adViewParent.visibility == android.view.View.VISIBLE)
        activity.binding.actionText.performClick()
        idle(500)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        BillingPref.isPremium = true
        // A new screen is built after premium is set; the row text and the ad slot are read from
        // it.
        val buyer = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle(500)
        assertEquals(buyer.getString(R.string.request_refund), buyer.binding.actionText.text.toString())
        assertTrue(buyer.binding.adViewParent.visibility == android.view.View.GONE)
    }
}
