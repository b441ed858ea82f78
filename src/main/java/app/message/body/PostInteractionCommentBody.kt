/*
 * Gson payload in which the Kotlin field comment is written and read under the JSON key content.
 */
package app.message.body

import com.google.gson.annotations.SerializedName

data class PostInteractionCommentBody(

    @SerializedName("interaction_id") val interactionId: String,
    @SerializedName("content") val comment: String

)
