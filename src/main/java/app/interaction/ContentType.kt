/*
 * Lists the kinds of content an interaction body item can carry, each tied to its wire string.
 * Gson reads and writes the @SerializedName value, and the constructor keeps the same string in
 * contentType for code that needs it directly.
 */
package app.interaction

import com.google.gson.annotations.SerializedName

enum class ContentType(val contentType: String) {
    @SerializedName("outgoing-call")
    OUTGOING_CALL("outgoing-call"),

    @SerializedName("incoming-call")
    INCOMING_CALL("incoming-call"),

    @SerializedName("missed-call")
    MISSED_CALL("missed-call"),

    @SerializedName("web_call")
    WEB_CALL("web_call"),

    @SerializedName("text")
    TEXT("text"),

    @SerializedName("image")
    IMAGE("image"),

    @SerializedName("audio")
    AUDIO("audio"),


    @SerializedName("transcription")
    TRANSCRIPTION("transcription"),

    @SerializedName("sentiment_analysis")
    SENTIMENT_ANALYSIS("sentiment_analysis"),

    @SerializedName("task")
    TASK("task"),

    @SerializedName("note")
    NOTE("note"),

    @SerializedName("video")
    VIDEO("video"),

    @SerializedName("email")
    EMAIL("email");

    companion object {
    }
}
