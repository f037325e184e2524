/*
 * Carries one sale listing for a coin, made up of title, thumbnail, location, price text and shop
 * link, as decoded by Gson. It serialises the listing through an Android Parcel as five strings.
 */
package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Price is kept as the String received, so no numeric parsing or currency handling happens here.
 */
data class CoinCatalogSale(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("thumb")
    val thumb: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("price")
    val price: String = "",
    @SerializedName("shop_url")
    val shopUrl: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinCatalogSale> =
            object : Parcelable.Creator<CoinCatalogSale> {
                // Each readString is matched to the constructor by position, so the order here
                // must equal writeToParcel's order of title, thumb, location, price and shopUrl.
                // All five are read with !!.
                override fun createFromParcel(parcelable: Parcel): CoinCatalogSale {
                    return CoinCatalogSale(
                        parcelable.readString()!!,
                        parcelable.readString()!!,
                        parcelable.readString()!!,
                        parcelable.readString()!!,
                        parcelable.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CoinCatalogSale?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelable: Parcel, flags: Int) {
        parcelable.writeString(title)
        parcelable.writeString(thumb)
        parcelable.writeString(location)
        parcelable.writeString(price)
        parcelable.writeString(shopUrl)
    }
}
