/*
 * Gson body that pairs a code with a channel_value and always tags it with channel_type phone.
 */
package api

data class ValidateBody(
    private val code: String,
    private val channel_value: String
) {
    /**
     * This field is declared in the class body, so the generated equals skips it, yet Gson still
     * writes it.
     */
    private val channel_type = "phone"

    /**
     * Mixes code, channel_type and channel_value with multiplier 31.
     */
    override fun hashCode(): Int =
        (code.hashCode() * 31 + channel_type.hashCode()) * 31 + channel_value.hashCode()

    override fun toString(): String =
        "ValidateBody(code=$code, channel_type=$channel_type, channel_value=$channel_value)"
}
