/*
 * Holds a user's phone number and two identifiers, each mapped from its JSON key by Gson
 * annotations, and makes them Parcelable. writeToParcel writes the three strings in field order,
 * and CREATOR reads them back in that same order, so both sides must change together.
 */
package com.jalvenia.apps.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoRemoteDto(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("AFId")
    val appsFlyerId: String,
    @SerializedName("OSId")
    val oneSignalId: String,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserInfoRemoteDto> {
        override fun createFromParcel(parcel: Parcel): UserInfoRemoteDto {
            // Each read is asserted non-null, which relies on writeToParcel only ever writing
            // these non-null fields.
            return UserInfoRemoteDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UserInfoRemoteDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(appsFlyerId)
        parcel.writeString(oneSignalId)
    }
}
