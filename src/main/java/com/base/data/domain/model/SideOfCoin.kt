package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One side (obverse or reverse) of a coin; any part may be missing.
 */
data class SideOfCoin(
    @SerializedName("script")
    val script: String?,
    @SerializedName("lettering")
    val lettering: String?,
    @SerializedName("translation")
    val translation: String?,
    @SerializedName("description")
    val description: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nulls are written as such and read back as null, so a missing part survives the round
        // trip. Order must match the reads.
        parcel.writeString(script)
        parcel.writeString(lettering)
        parcel.writeString(translation)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SideOfCoin> {
        /**
         * Reads follow the write order: script, lettering, translation, description.
         */
        override fun createFromParcel(parcel: Parcel): SideOfCoin =
            SideOfCoin(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SideOfCoin?> = arrayOfNulls(size)
    }
}
