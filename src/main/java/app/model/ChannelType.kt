/*
 * Lists the channel kinds, each with its exact text. The same text appears in @SerializedName, so
 * Gson reads and writes each constant by that text rather than by its constant name. fromValue
 * turns such text back into a constant and logs the lookup.
 */
package app.model

import android.util.Log
import com.google.gson.annotations.SerializedName

enum class ChannelType(val value: String) {
    @SerializedName("phone")
    PHONE("phone"),

    @SerializedName("facebook")
    FACEBOOK("facebook"),

    @SerializedName("chat")
    CHAT("chat"),

    @SerializedName("email")
    EMAIL("email"),

    @SerializedName("yobi")
    YOBI("yobi"),

    @SerializedName("twitter")
    TWITTER("twitter"),

    /**
     * Matching is case sensitive, so the texts ZOOM, ChatWidget and WhatsApp must arrive spelled
     * exactly as written here.
     */
    @SerializedName("ZOOM")
    ZOOM("ZOOM"),

    @SerializedName("instagram")
    INSTAGRAM("instagram"),

    @SerializedName("viber")
    VIBER("viber"),

    @SerializedName("ChatWidget")
    CHAT_WIDGET("ChatWidget"),

    @SerializedName("WhatsApp")
    WHATSAPP("WhatsApp");

    companion object {
        // Falls back to PHONE when no channel has the given value
        fun fromValue(findValue: String): ChannelType {
            var toReturn: ChannelType? = null
            // values() builds a fresh array on every call, so each lookup copies all eleven
            // constants.
            for (c in ChannelType.values()) {
                if (c.value == findValue) {
                    toReturn = c
                    break
                }
            }
            if (toReturn == null) {
                Log.d("Channel Class", "$findValue | NULL")
                toReturn = PHONE
            } else {
                Log.d("Channel Class", findValue)
            }
            return toReturn
        }

    }
}
