/*
 * Holds one detection result as eight string fields that Gson fills by their serialized names and
 * that Android passes between components as a Parcelable. The Creator rebuilds an instance by
 * reading the eight strings in the exact order writeToParcel writes them. The no-argument
 * constructor goes through the mask constructor, so a default instance has empty strings rather
 * than nulls. Title, nominal, country name, page and page URL have setters. Image key, original
 * image path key and year are final.
 */
package com.base.data.domain.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetectResult implements Parcelable {
    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<DetectResult> CREATOR = new Creator();

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("imageKey")
    private final String imageKey;

    @SerializedName("nominal")
    private String nominal;

    @SerializedName("originalImagePathKey")
    private final String originalImagePathKey;
    @SerializedName("page")
    private String page;

    @SerializedName("pageUrl")
    private String pageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("year")
    private final String year;

    public static final class Creator implements Parcelable.Creator<DetectResult> {
        @Override // android.os.Parcelable.Creator
        public final DetectResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The eight reads follow writeToParcel's order and the main constructor's parameter
            // order. Reordering either side would shift values into the wrong fields.
            return new DetectResult(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final DetectResult[] newArray(int size) {
            return new DetectResult[size];
        }
    }

    public DetectResult() {
        // The mask 255 is 1+2+4+…+128, every one of the eight bits, so all eight fields start as
        // "" instead of null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getImageKey() {
        return this.imageKey;
    }

    public final String getNominal() {
        return this.nominal;
    }

    public final String getOriginalImagePathKey() {
        return this.originalImagePathKey;
    }

    public final String getPage() {
        return this.page;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public final void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public final void setPage(String page) {
        this.page = page;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must stay in step with createFromParcel. Image key is first, then
        // original image path key, year, title, nominal, country name, page and URL.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.imageKey);
        parcel.writeString(this.originalImagePathKey);
        parcel.writeString(this.year);
        parcel.writeString(this.title);
        parcel.writeString(this.nominal);
        parcel.writeString(this.countryName);
        parcel.writeString(this.page);
        parcel.writeString(this.pageUrl);
    }

    public DetectResult(String imageKey, String originalImagePathKey, String year, String title, String nominal, String countryName, String page, String pageUrl) {
        this.imageKey = imageKey;
        this.originalImagePathKey = originalImagePathKey;
        this.year = year;
        this.title = title;
        this.nominal = nominal;
        this.countryName = countryName;
        this.page = page;
        this.pageUrl = pageUrl;
    }

    // Each set bit in the mask replaces the matching argument with an empty string
    public DetectResult(String imageKey, String originalImagePathKey, String year, String title, String nominal, String countryName, String page, String pageUrl, int mask, DefaultConstructorMarker marker) {
        // For example, mask 9 (1+8) empties only imageKey and title and passes the other six
        // arguments through.
        this((mask & 1) != 0 ? "" : imageKey, (mask & 2) != 0 ? "" : originalImagePathKey, (mask & 4) != 0 ? "" : year, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : nominal, (mask & 32) != 0 ? "" : countryName, (mask & 64) != 0 ? "" : page, (mask & 128) != 0 ? "" : pageUrl);
    }
}
