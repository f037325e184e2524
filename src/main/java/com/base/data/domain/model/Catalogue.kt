/*
 * Holds one catalogue entry decoded by Gson from JSON and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel emits the five fields in declaration order, and the
 * CREATOR reads them back in that exact order, so any added or reordered field must be changed in
 * both places.
 */
package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Catalogue(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("originURL")
    val originURL: String = "",
    @SerializedName("price")
    val value: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Catalogue> = object : Parcelable.Creator<Catalogue> {
            override fun createFromParcel(parcelable: Parcel): Catalogue {
                // The JSON key price lands in value, the only field read without !!, so a null
                // written for it comes back as null.
                return Catalogue(
                    parcelable.readString()!!,
                    parcelable.readString()!!,
                    parcelable.readString()!!,
                    parcelable.readString()!!,
                    parcelable.readString(),
                )
            }

            override fun newArray(size: Int): Array<Catalogue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelable: Parcel, flags: Int) {
        parcelable.writeString(id)
        parcelable.writeString(title)
        parcelable.writeString(image)
        parcelable.writeString(originURL)
        parcelable.writeString(value)
    }
}
