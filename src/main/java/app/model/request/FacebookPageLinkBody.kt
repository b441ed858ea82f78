/*
 * Request body for linking a page. Gson writes the four private fields under snake_case keys. Only
 * the access token and the user id may be null.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class FacebookPageLinkBody(
        @SerializedName("page_id")
        private val pageId: String,

        @SerializedName("user_access_token")
        private val accessToken: String?,

        @SerializedName("user_id")
        private val userId: String?,

        @SerializedName("page_name")
        private val pageName: String
) {

    override fun toString(): String {
        return "LinkFacebookPageBody(pageId=$pageId, accessToken=$accessToken, userId=$userId, pageName=$pageName)"
    }
}
