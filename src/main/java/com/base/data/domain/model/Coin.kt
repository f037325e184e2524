/*
 * Models a coin record decoded by Gson, with its images, features, two optional sides and a price
 * list, and flattens it into an Android Parcel. The plain strings and the image list are written
 * first. Each nested list is written as a count followed by its items, and each optional side as a
 * 0 or 1 flag followed by the side when present. createFromParcel mirrors that sequence step for
 * step.
 */
package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coin(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("country_region")
    val countryRegion: String = "",
    @SerializedName("originURL")
    val originURL: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("flag")
    val flag: String = "",
    @SerializedName("images")
    val images: List<String> = emptyList(),
    @SerializedName("features")
    val features: List<Feature> = emptyList(),
    @SerializedName("obverse")
    val observer: SideOfCoin?,
    @SerializedName("reverse")
    val reverse: SideOfCoin?,
    @SerializedName("pricing")
    val pricing: List<Pricing> = emptyList(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coin> = object : Parcelable.Creator<Coin> {
            // Named arguments start at features, but the order of the read calls, not the names,
            // decides which bytes feed which field, so it must match writeToParcel.
            override fun createFromParcel(parcelable: Parcel): Coin {
                return Coin(
                    parcelable.readString()!!,
                    parcelable.readString()!!,
                    parcelable.readString()!!,
                    parcelable.readString()!!,
                    parcelable.readString()!!,
                    parcelable.createStringArrayList()!!,
                    features = List(parcelable.readInt()) { Feature.CREATOR.createFromParcel(parcelable) },
                    observer = if (parcelable.readInt() != 0) SideOfCoin.CREATOR.createFromParcel(parcelable) else null,
                    reverse = if (parcelable.readInt() != 0) SideOfCoin.CREATOR.createFromParcel(parcelable) else null,
                    pricing = List(parcelable.readInt()) { Pricing.CREATOR.createFromParcel(parcelable) }
                )
            }

            override fun newArray(size: Int): Array<Coin?> {
                return arrayOfNulls(size)

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelable: Parcel, flags: Int) {
        parcelable.writeString(id)
        parcelable.writeString(countryRegion)
        parcelable.writeString(originURL)
        parcelable.writeString(title)
        parcelable.writeString(flag)
        parcelable.writeStringList(images)
        // The size prefix tells the reader how many Feature entries to rebuild through List(size);
        // for example, two features write 2 followed by two Feature payloads.
        parcelable.writeInt(features.size)
        features.forEach {
            it.writeToParcel(parcelable, flags)
        }
        // A 0 marks a missing side and is followed by nothing, while 1 is followed by the side's
        // own payload; the reader uses this flag to choose between null and SideOfCoin.CREATOR.
        // The JSON key obverse fills observer.
        if(observer == null) parcelable.writeInt(0) else { parcelable.writeInt(1); observer.writeToParcel(parcelable, flags)}
        if(reverse == null) parcelable.writeInt(0) else { parcelable.writeInt(1); reverse.writeToParcel(parcelable, flags)}
        parcelable.writeInt(pricing.size)
        pricing.forEach {
            it.writeToParcel(parcelable, flags)
        }
    }
}
