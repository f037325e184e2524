package com.base.app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.Currency
import com.base.app.ui.adapter.CurrencyListAdapter
import com.base.app.utility.PrefManager
import com.coinidentifier.coinsnap.coinvalue.ai.R

/**
 * Lists the currencies; a tap saves the chosen one as the preferred currency and closes the list.
 */
class PickCurrencyDialog : DialogFragment() {

    /**
     * Lazy, so one adapter is built on first use and reused if the view is recreated. pick is its
     * tap callback.
     */
    @JvmField
    val currencyAdapter = lazy { CurrencyListAdapter(::pick) }

    /** The whole list last handed over by the settings screen. */
    @JvmField
    var allCurrencies: List<Currency> = emptyList()

    /** Set by the settings screen when it adds this dialog; cleared when the dialog goes away. */
    @JvmField
    var isShowing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_pick_currency, container, false)
        view.requireViewById<RecyclerView>(R.id.rv_currency).adapter = currencyAdapter.value
        return view
    }

    /**
     * Code, symbol and name are written together, so all three always describe the same currency.
     */
    private fun pick(currency: Currency) {
        PrefManager.currentCurrencyCode = currency.code
        PrefManager.currentCurrencySymbol = currency.symbol
        PrefManager.currentCurrencyName = currency.name
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag lets the settings screen add the dialog again.
        isShowing = false
    }
}
