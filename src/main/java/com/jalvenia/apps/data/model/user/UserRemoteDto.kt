/*
 * Holds the remote user record with its status, its info and an optional game list, and flattens
 * it into a Parcel. writeToParcel writes the id, then each nested object inline through its own
 * writeToParcel, then the games. createFromParcel calls the nested CREATORs directly in the same
 * sequence, so the field order in both methods must stay aligned.
 */
package com.jalvenia.apps.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.jalvenia.apps.data.model.game.GameRemoteDto
import com.google.gson.annotations.SerializedName

data class UserRemoteDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userStatus")
    val userStatus: UserStatusRemoteDto,
    @SerializedName("userInfo")
    val userInfo: UserInfoRemoteDto,
    @SerializedName("games")
    val games: List<GameRemoteDto>?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserRemoteDto> {
        override fun createFromParcel(parcel: Parcel): UserRemoteDto {
            return UserRemoteDto(
                parcel.readString()!!,
                UserStatusRemoteDto.createFromParcel(parcel),
                UserInfoRemoteDto.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<GameRemoteDto>().apply {
                    parcel.readInt().also { size ->
                        repeat(size) {
                            add(GameRemoteDto.createFromParcel(parcel))
                        }
                    }

                },
            )
        }

        override fun newArray(size: Int): Array<UserRemoteDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            userStatus.writeToParcel(parcel, flags)
            userInfo.writeToParcel(parcel, flags)

            // For example, two games write 1, then 2, then both games, while null writes only 0,
            // which the reader turns back into null.
            games.let { items ->
                if (items == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(items.size)
                    items.forEach { it.writeToParcel(parcel, flags) }
                }
            }

        }

    }
}
