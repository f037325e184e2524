/*
 * Holds a discover entry of five nullable strings that can be passed through Android parcels.
 * writeToParcel writes id, thumb, title, subTitle and content in that order. createFromParcel
 * reads them back in the same order, so null values survive the round trip.
 */
package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Discover(
    val id: String?,
    val thumb: String?,
    val title: String?,
    val subTitle: String?,
    val content: String?,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        parcel.writeString(thumb)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Discover> {
        override fun createFromParcel(parcel: Parcel): Discover =
            Discover(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<Discover?> = arrayOfNulls(size)
    }
}
