/*
 * Flattens one push message into a Parcel so it can move between Android components, and rebuilds
 * it from one.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A push message as the message screen shows it.
 */
class NotificationMessage(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val imageUrl: String,
    @JvmField val actionText: String,
    @JvmField val link: String
) : Parcelable {

    /**
     * The write order is the format: the id, then title, body, imageUrl, actionText and link.
     * createFromParcel reads in exactly this order, so adding or moving a field means changing
     * both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imageUrl)
        parcel.writeString(actionText)
        parcel.writeString(link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationMessage> {
            // Kotlin evaluates arguments left to right, so each read lines up with its write. A
            // null string comes back as empty text.
            override fun createFromParcel(parcel: Parcel) = NotificationMessage(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<NotificationMessage>(size)
        }
    }
}
