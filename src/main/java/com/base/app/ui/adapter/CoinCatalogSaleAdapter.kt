package com.base.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.common.extension.setSafeClickListener
import com.base.data.domain.model.CoinCatalogSale
import com.bumptech.glide.RequestManager
import com.coinidentifier.coinsnap.coinvalue.ai.R

/**
 * Rows of coins offered for sale: picture, title, location and price; a tap hands the sale to
 * [onItemClick]. [showAds] is the screen's purchase state; no ads are placed among these rows.
 */
class CoinCatalogSaleAdapter(
    private val context: Context,
    var items: List<CoinCatalogSale>,
    private val glide: RequestManager,
    val onItemClick: (CoinCatalogSale) -> Unit
) : RecyclerView.Adapter<CoinCatalogSaleAdapter.SaleHolder>() {

    var showAds = false

    class SaleHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * View.requireViewById needs API level 28 and throws if the layout lacks the id, so a
         * wrong layout fails when the row is created.
         */
        val ivThumb: ImageView = view.requireViewById(R.id.iv_thumb)
        val tvTitle: TextView = view.requireViewById(R.id.tv_title)
        val tvLocation: TextView = view.requireViewById(R.id.tv_location)
        val tvPrice: TextView = view.requireViewById(R.id.tv_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SaleHolder(LayoutInflater.from(context).inflate(R.layout.item_coin_catalog_sale, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SaleHolder, position: Int) {
        val sale = items[position]
        holder.tvTitle.text = sale.title
        holder.tvLocation.text = sale.location
        holder.tvPrice.text = sale.price
        // Glide cancels the earlier request on this ImageView, so a recycled row does not get an
        // older thumb.
        glide.load(sale.thumb).into(holder.ivThumb)
        // A new callback per bind holds this sale, so a tap reports the sale last bound, not a
        // position.
        holder.itemView.setSafeClickListener(CoinCatalogSaleClickCallback(this, sale))
    }
}
