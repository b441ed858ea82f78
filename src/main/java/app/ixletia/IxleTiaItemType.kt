/*
 * Kinds of content item; Gson maps the JSON values "text" and "mention" to TEXT and USER.
 */
package app.ixletia

import com.google.gson.annotations.SerializedName

enum class IxleTiaItemType(private val value: String) {
    @SerializedName("text")
    TEXT("text"),
    @SerializedName("mention")
    USER("mention")
}
