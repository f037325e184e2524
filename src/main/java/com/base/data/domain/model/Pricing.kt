package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One price of a coin as the backend writes it, e.g. "$12.50".
 */
data class Pricing(
    @SerializedName("price")
    val price: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The single string written here is the single one read back.
        parcel.writeString(price)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Pricing> {
        /**
         * A null read becomes "", since price is non-null.
         */
        override fun createFromParcel(parcel: Parcel): Pricing = Pricing(parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Pricing?> = arrayOfNulls(size)
    }
}
