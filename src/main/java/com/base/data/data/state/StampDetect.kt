package com.base.data.data.state

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A stamp as the Gemini detector reads it: one property per key of the response schema
 * (stamp/detect/GenerationConfig.kt). Every field defaults to "", so a reply of empty fields equals
 * a default StampDetect.
 */
data class StampDetect(
    @SerializedName("country_region") val countryRegion: String = "",
    val title: String = "",
    val series: String = "",
    val catalogCodes: String = "",
    val themes: String = "",
    val issuedOn: String = "",
    val expiryDate: String = "",
    val size: String = "",
    val colors: String = "",
    val watermark: String = "",
    val designer: String = "",
    val printers: String = "",
    val emission: String = "",
    val perforation: String = "",
    val flag: String = "",
    val years: String = "",
    val value: String = "",
    val description: String = "",
    val minValue: String = "",
    val maxValue: String = "",
    val referencePrice: String = "",
    val historicalSignificance: String = "",
    val rarityLevel: String = "",
    val conditionGrade: String = "",
    val specialFeatures: String = "",
    val preservationTips: String = "",
    val grade: String = "",
    val imageUrl: String = "",
) : Parcelable {

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /** Carried as its JSON form, the same form the detector parses. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One JSON string carries every field, using the same keys the detector reply uses, so new
        // properties need no change here.
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StampDetect> {
            // Read back with Gson. All parameters have defaults, so keys missing from the string
            // keep their default values instead of being left null.
            override fun createFromParcel(source: Parcel): StampDetect =
                Gson().fromJson(source.readString(), StampDetect::class.java)

            // Slots stay null until the framework fills them.
            override fun newArray(size: Int): Array<StampDetect?> = arrayOfNulls(size)
        }
    }
}
