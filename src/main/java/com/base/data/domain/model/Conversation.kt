/*
 * Carries a conversation id and its ordered chat messages through Android parcels, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Conversation(
    val id: Int = 0,
    val messages: List<ChatMessage>,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(id)
        // The count goes first so the reader knows how many messages follow.
        parcel.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            val id = parcel.readInt()
            // Reads the count, then rebuilds that many messages in the written order.
            val messages =
                List(parcel.readInt()) { ChatMessage.CREATOR.createFromParcel(parcel) }
            return Conversation(id, messages)
        }

        override fun newArray(size: Int): Array<Conversation?> = arrayOfNulls(size)
    }
}
