package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One "title: value" row of a coin's features.
 */
data class Feature(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("value")
    val value: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: title, then value.
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Feature> {
        /**
         * A null read becomes "", since both properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Feature =
            Feature(parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
    }
}
