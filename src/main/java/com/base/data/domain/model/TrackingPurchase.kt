package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The "data" object of a purchase-tracking answer; nothing reads a field of it.
 */
class TrackingPurchase : Parcelable {
    /**
     * There are no fields, so nothing is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrackingPurchase> {
        /**
         * Nothing was written, so a fresh empty instance is returned.
         */
        override fun createFromParcel(parcel: Parcel): TrackingPurchase = TrackingPurchase()

        override fun newArray(size: Int): Array<TrackingPurchase?> = arrayOfNulls(size)
    }
}
