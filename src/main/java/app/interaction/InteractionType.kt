/*
 * Lists interaction kinds; each constant's SerializedName and value hold the same lowercase
 * string, which Gson uses for JSON.
 */
package app.interaction

import com.google.gson.annotations.SerializedName

enum class InteractionType(val value: String) {
    @SerializedName("voice")
    VOICE("voice"),

    @SerializedName("web_call")
    WEB_CALL("web_call"),

    @SerializedName("message")
    MESSAGE("message"),

    @SerializedName("task")
    TASK("task"),

    @SerializedName("note")
    NOTE("note"),

    @SerializedName("email")
    EMAIL("email");

    companion object {

    }
}
