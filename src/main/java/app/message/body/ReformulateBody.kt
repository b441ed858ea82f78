/*
 * Gson payload of three strings, character, tone and text, each keyed by its own name.
 */
package app.message.body

import com.google.gson.annotations.SerializedName

data class ReformulateBody(
    @SerializedName("character") val character: String,
    @SerializedName("tone") val tone: String,
    @SerializedName("text") val text: String
)
