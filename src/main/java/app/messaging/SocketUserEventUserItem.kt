package app.messaging

import com.google.gson.annotations.SerializedName

/**
 * family_name is mapped to firstname and given_name to lastname, so swapping the annotations
 * changes which name each property holds.
 */
data class SocketUserEventUserItem(
    private val id: Int,
    val username: String,
    @SerializedName("family_name")
    val firstname: String,
    @SerializedName("given_name")
    val lastname: String
)
