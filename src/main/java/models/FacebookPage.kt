package models

import com.google.gson.annotations.SerializedName

/**
 * A Facebook or Instagram page the signed-in user manages, with the page's own access token.
 */
data class FacebookPage(
    val id: String,
    val name: String,
    @SerializedName("access_token") val accessToken: String,
)
