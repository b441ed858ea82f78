/*
 * Chat message kinds that Gson maps from lowercase JSON strings; the companion object declares no
 * members.
 */
package app.chat

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
enum class MessageType(val value: String) {

    @SerializedName("message")
    MESSAGE("message"),

    @SerializedName("file")
    FILE("file"),

    @SerializedName("task")
    TASK("task");

    companion object
}
