package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One shop offer scraped from a lastdodo page: the seller's badge (status), name and reviews, the
 * price and the offer's link.
 */
data class ShopLastado(
    val status: String,
    val userName: String,
    val reviews: String,
    val price: String,
    val originURL: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These five writes must stay in the same order as the five reads in createFromParcel.
        parcel.writeString(status)
        parcel.writeString(userName)
        parcel.writeString(reviews)
        parcel.writeString(price)
        parcel.writeString(originURL)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShopLastado> {
        /**
         * Each null read becomes "" because every property is non-null. Positions follow the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel): ShopLastado =
            ShopLastado(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
            )

        override fun newArray(size: Int): Array<ShopLastado?> = arrayOfNulls(size)
    }
}
