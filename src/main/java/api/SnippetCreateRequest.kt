package api

import com.google.gson.annotations.SerializedName

/**
 * Body of POST snippet.
 */
data class SnippetCreateRequest(
    val name: String,
    val template: String,
    @SerializedName("user_id") val userId: String?,
)
