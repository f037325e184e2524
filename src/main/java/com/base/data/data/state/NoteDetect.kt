package com.base.data.data.state

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A banknote as the Gemini detector reads it: one property per key of the response schema
 * (banknote/detect/GenerativeModelConfig.kt). Defaults are "" and false, so a reply of empty
 * fields equals a default NoteDetect.
 */
data class NoteDetect(
    @SerializedName("country_region") val countryRegion: String = "",
    val title: String = "",
    val series: String = "",
    val width: String = "",
    val height: String = "",
    val substrate: String = "",
    val watermark: String = "",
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
    val interestingFacts: String = "",
    val preservationTips: String = "",
    val circulationStatus: Boolean = false,
    val grade: String = "",
) : Parcelable {

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /** Carried as its JSON form, the same form the detector parses. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole note travels as one JSON string, so a field added to the class crosses the
        // parcel without any change here. It uses the same @SerializedName keys as the detector's
        // reply.
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoteDetect> {
            // All parameters have defaults, so Gson can use the no-argument constructor, and keys
            // absent from the string keep their defaults.
            override fun createFromParcel(source: Parcel): NoteDetect =
                Gson().fromJson(source.readString(), NoteDetect::class.java)

            // Slots stay null until the framework fills them.
            override fun newArray(size: Int): Array<NoteDetect?> = arrayOfNulls(size)
        }
    }
}
