/*
 * Represents a single chat line with its sender and an optional image path, parcelled as four
 * strings in a fixed order.
 */
package com.base.data.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * When no id is passed, it defaults to the current epoch time in milliseconds as a string, so
 * messages built within the same millisecond share an id.
 */
data class ChatMessage(
    val id: String = System.currentTimeMillis().toString(),
    val message: String,
    val participant: ChatParticipant,
    var bitmapPath: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessage> = object : Parcelable.Creator<ChatMessage> {
            override fun createFromParcel(parcelable: Parcel): ChatMessage {
                return ChatMessage(
                    parcelable.readString()!!,
                    parcelable.readString()!!,
                    ChatParticipant.valueOf(parcelable.readString()!!),
                    parcelable.readString()
                )
            }

            override fun newArray(size: Int): Array<ChatMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelable: Parcel, flags: Int) {
        parcelable.writeString(id)
        parcelable.writeString(message)
        // The participant travels as its enum name and is restored with ChatParticipant.valueOf,
        // which throws if the string matches no constant.
        parcelable.writeString(participant.name)
        parcelable.writeString(bitmapPath)
    }
}
