/*
 * Holds the details of one coin, filled from JSON through Gson's serialized names, and carries it
 * between Android components as a Parcelable. writeToParcel writes all 26 string fields in
 * declaration order, and the parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances through that constructor. The first eighteen fields accept null; the last
 * eight are non-null and default to empty strings.
 */
package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key face_value fills denomination; every other property uses its own name as the key.
 */
data class CoinDetailGemini(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("country_region")
    var countryRegion: String? = "",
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
    var flag: String? = "",
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("era")
    var era: String? = "",
    @SerializedName("theme")
    var theme: String? = "",
    @SerializedName("weight")
    var weight: String? = "",
    @SerializedName("diameter")
    var diameter: String? = "",
    @SerializedName("thickness")
    var thickness: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("minValue")
    var minValue: String? = "",
    @SerializedName("maxValue")
    var maxValue: String? = "",
    @SerializedName("referencePrice")
    var referencePrice: String = "",
    @SerializedName("historicalSignificance")
    var historicalSignificance: String = "",
    @SerializedName("rarityLevel")
    var rarityLevel: String = "",
    @SerializedName("conditionGrade")
    var conditionGrade: String = "",
    @SerializedName("specialFeatures")
    var specialFeatures: String = "",
    @SerializedName("preservationTips")
    var preservationTips: String = "",
    @SerializedName("grade")
    var grade: String = "",
    @SerializedName("imageUrl")
    var imageUrl: String = "",
) :
    Parcelable {
    // Reads the fields in the same order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    // The write order is the wire format. Adding, removing or moving a property needs the same
    // change at the same position in the parcel constructor, or every later field will be read
    // into the wrong slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the nullable fields from title through maxValue round-trip
        // as null.
        parcel.writeString(title)
        parcel.writeString(countryRegion)
        parcel.writeString(obverseImage)
        parcel.writeString(reverseImage)
        parcel.writeString(denomination)
        parcel.writeString(value)
        parcel.writeString(country)
        parcel.writeString(year)
        parcel.writeString(flag)
        parcel.writeString(currency)
        parcel.writeString(era)
        parcel.writeString(theme)
        parcel.writeString(weight)
        parcel.writeString(diameter)
        parcel.writeString(thickness)
        parcel.writeString(description)
        parcel.writeString(minValue)
        parcel.writeString(maxValue)
        // From referencePrice on, the constructor reads with !!, so these eight positions must
        // always hold a non-null string.
        parcel.writeString(referencePrice)
        parcel.writeString(historicalSignificance)
        parcel.writeString(rarityLevel)
        parcel.writeString(conditionGrade)
        parcel.writeString(specialFeatures)
        parcel.writeString(preservationTips)
        parcel.writeString(grade)
        parcel.writeString(imageUrl)
    }

    // Returning 0 declares that the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Being a companion object named CREATOR, it compiles to the static CREATOR field that Android
    // looks up to unparcel this class.
    companion object CREATOR : Parcelable.Creator<CoinDetailGemini> {
        override fun createFromParcel(parcel: Parcel): CoinDetailGemini {
            // Delegates to the secondary constructor, which consumes the 26 strings in order.
            return CoinDetailGemini(parcel)
        }

        override fun newArray(size: Int): Array<CoinDetailGemini?> {
            // The array starts as all nulls; the framework fills it when reading a parcelled
            // array.
            return arrayOfNulls(size)
        }
    }
}
