/*
 * Gson model of an email channel: its value, read from the JSON key channel_value, and a
 * validation flag, with equality, hashing and text all built from both fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class Email(
    @SerializedName("channel_value")
    private val channelValue: String,
    private val validation: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Email) return false
        if (channelValue != other.channelValue) return false
        if (validation != other.validation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = channelValue.hashCode()
        // Standard 31-multiplier hash over both fields, consistent with equals above.
        result = 31 * result + (if (validation) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Email(channelValue=$channelValue, validation=$validation)"
    }


}
