/*
 * Holds detail fields that Gson maps from JSON by their serialized names, and lets them travel
 * through Android parcels. writeToParcel and createFromParcel work as a pair. createFromParcel
 * passes values by position in the exact order they were written, so adding or moving a field
 * means changing both methods together.
 */
package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetectDetail(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("obverse_image")
    var obverseImage: String? = "",
    @SerializedName("reverse_image")
    var reverseImage: String? = "",
    @SerializedName("face_value")
    var denomination: String? = "",
    @SerializedName("value")
    var value: String? = "",
    @SerializedName("country")
    var country: String? = "",
    @SerializedName("year")
    var year: String? = "",
    @SerializedName("flag")
    var features: List<Feature>,
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("origin_url")
    var originUrl: String = "",
    @SerializedName("sale_id")
    var saleId: String = "",
    @SerializedName("shop_lastdodo")
    var shopLastdodoItems: List<ShopLastado> = emptyList(),
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(title)
        parcel.writeString(obverseImage)
        parcel.writeString(reverseImage)
        parcel.writeString(denomination)
        parcel.writeString(value)
        parcel.writeString(country)
        parcel.writeString(year)
        // Each list is written with its size first, so the reader can rebuild it with List(size)
        // before it reads the next field.
        parcel.writeInt(features.size)
        for (feature in features) {
            feature.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        // originUrl and saleId have non-null types, so they are never written as null, and
        // createFromParcel reads them back with !!.
        parcel.writeString(originUrl)
        parcel.writeString(saleId)
        parcel.writeInt(shopLastdodoItems.size)
        for (item in shopLastdodoItems) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DetectDetail> {
        /**
         * Arguments follow the write order: seven strings, the feature list, description,
         * originUrl, saleId, then the shop list.
         */
        override fun createFromParcel(parcel: Parcel): DetectDetail =
            DetectDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                List(parcel.readInt()) { Feature.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { ShopLastado.createFromParcel(parcel) },
            )

        override fun newArray(size: Int): Array<DetectDetail?> = arrayOfNulls(size)
    }
}
