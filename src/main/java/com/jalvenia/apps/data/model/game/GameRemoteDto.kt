package com.jalvenia.apps.data.model.game

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it fits in a Bundle; JSON keys differ from some names, e.g. titleEN to titleEng.
 */
@Parcelize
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
) : Parcelable
