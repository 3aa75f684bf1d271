/*
 * Gson-mapped response envelope: a success flag, a payload of type T and an optional error
 * message.
 */
package com.jalvenia.apps.data.model

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: T,
    @SerializedName("error")
    val error: String? = null
)
