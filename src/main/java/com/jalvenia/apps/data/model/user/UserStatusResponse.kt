/*
 * Holds a status string, a registration-allowed flag, a country and an optional user, and makes
 * the whole response Parcelable. writeToParcel writes the fields in declaration order, with the
 * boolean as 1 or 0, and createFromParcel reads them in that order, so reordering either side
 * shifts every later read.
 */
package com.jalvenia.apps.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserStatusResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("isAllowedRegister")
    val isAllowedRegister: Boolean,
    @SerializedName("country")
    val country: String,
    @SerializedName("user")
    val user: UserRemoteDto? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserStatusResponse> {
        override fun createFromParcel(parcel: Parcel): UserStatusResponse {
            return UserStatusResponse(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else UserRemoteDto.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(if (isAllowedRegister) 1 else 0)
        parcel.writeString(country)
        user.let { item ->
            if (item == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
