/*
 * An article with four text fields, which Android can write into a Parcel and rebuild from one.
 */
package app.resources.api

import android.os.Parcel
import android.os.Parcelable

/**
 * One article of the articles list; Parcelable so it can travel as the "article" navigation
 * argument.
 */
class Article(val title: String, val description: String, val image: String, val link: String) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: title, description, image, link. A null read
     * becomes empty text, so every field stays non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article = Article(parcel)

            override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
        }
    }
}
