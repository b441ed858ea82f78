/*
 * Gson request body that carries a non-null user id and access token under the user_id and
 * access_token keys.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class FacebookPagesRequest(@SerializedName("user_id") private val userId: String,
@SerializedName("access_token") private val accessToken: String) {

    override fun toString(): String {
        return "FacebookPageListBody(userId=$userId, accessToken=$accessToken)"
    }
}
