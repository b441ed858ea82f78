package app.search2

import com.google.gson.annotations.SerializedName

// { "tag_name": "lol" }
data class TagSearchBody(
    @SerializedName("tag_name")
    val tagName: String
)
