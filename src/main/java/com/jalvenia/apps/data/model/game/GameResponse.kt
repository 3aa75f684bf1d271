/*
 * Holds the games list from a JSON response; @Parcelize generates its Parcel code.
 */
package com.jalvenia.apps.data.model.game

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameResponse(
    @SerializedName("games")
    val games : List<GameRemoteDto>
) : Parcelable
