/*
 * Gson-mapped game record whose JSON keys, such as "titleEN" and "created_at", differ from some
 * property names. It implements Parcelable by hand: writeToParcel writes the nine fields as
 * strings in declaration order, and CREATOR rebuilds the object by reading them back in that same
 * order.
 */
package com.jalvenia.apps.data.model.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameRemoteDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleEN")
    val titleEng: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("promoUrl")
    val promoUrl: String,
    @SerializedName("gameUrl")
    val gameUrl: String,
    @SerializedName("created_at")
    val createdTime: String?,
    @SerializedName("updated_at")
    val updatedTime: String?
) : Parcelable {
    /**
     * Read in the order writeToParcel writes; UserRemoteDto reads games inline through this.
     */
    companion object CREATOR : Parcelable.Creator<GameRemoteDto> {
        override fun createFromParcel(parcel: Parcel): GameRemoteDto {
            // The seven non-null properties are read with !!, so a parcel holding null in any of
            // those positions throws a NullPointerException. The two timestamps stay nullable.
            return GameRemoteDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Android uses this to size arrays when unparcelling; every slot starts as null.
         */
        override fun newArray(size: Int): Array<GameRemoteDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. Adding a field means changing
     * both methods at the same position, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(titleEng)
        parcel.writeString(description)
        parcel.writeString(country)
        parcel.writeString(promoUrl)
        parcel.writeString(gameUrl)
        // The nullable timestamps can be written as null, and readString returns null for them.
        parcel.writeString(createdTime)
        parcel.writeString(updatedTime)
    }
}
