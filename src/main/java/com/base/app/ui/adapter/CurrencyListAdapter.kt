package com.base.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.CardTextBinding
import app.ui.list.CurrencyHolder
import app.ui.list.CurrencyDiffCallback
import app.ui.state.Currency
import com.base.common.extension.setSafeClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.card.MaterialCardView

/**
 * The currency rows of the picker: symbol, then name and code; a tap hands the currency to
 * [onItemClick].
 */
class CurrencyListAdapter(val onItemClick: (Currency) -> Unit) :
    ListAdapter<Currency, CurrencyHolder>(CurrencyDiffCallback.INSTANCE) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyHolder {
        // The cast needs item_currency's root to be a MaterialCardView.
        val card = LayoutInflater.from(parent.context).inflate(R.layout.item_currency, parent, false) as MaterialCardView
        // tv_symbol goes in as the icon view and tv_name as the text view; the final 0 is passed
        // on as it is.
        val binding = CardTextBinding(card, card.requireViewById<TextView>(R.id.tv_symbol), card.requireViewById<TextView>(R.id.tv_name), 0)
        return CurrencyHolder(this, binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CurrencyHolder, position: Int) {
        val currency = getItem(position)
        (holder.binding.iconView as TextView).text = currency.symbol
        // For example "US Dollar (USD)".
        holder.binding.textView.text = "${currency.name} (${currency.code})"
        holder.binding.getCard().setSafeClickListener(CurrencyClickCallback(this, currency))
    }
}
