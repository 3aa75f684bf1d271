/*
 * Holds two boolean status flags read from JSON and parcels each one as an int, 1 for true and 0
 * for false. The reader takes the ints in the same order, isRegistered first, and reads any
 * nonzero value as true.
 */
package com.jalvenia.apps.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserStatusRemoteDto(
    @SerializedName("isRegistered")
    val isRegistered: Boolean,
    @SerializedName("isCountryAllowed")
    val isCountryAllowed: Boolean,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserStatusRemoteDto> {
        override fun createFromParcel(parcel: Parcel): UserStatusRemoteDto {
            return UserStatusRemoteDto(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UserStatusRemoteDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the two reads in createFromParcel.
        parcel.writeInt(if (isRegistered) 1 else 0)
        parcel.writeInt(if (isCountryAllowed) 1 else 0)
    }

}
