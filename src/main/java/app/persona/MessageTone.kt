package app.persona

/** value is sent to the backend; displayName is the label shown in the tone dropdown. */
enum class MessageTone(val value: String, val displayName: String) {
    PROFESSIONAL("professional", "Professional"),
    FRIENDLY("friendly", "Friendly"),
    FORMAL("formal", "Formal"),
    CASUAL("casual", "Casual"),
    UNDEFINED("undefined", "");

    /** The label shown for this tone, e.g. "Professional". */
    fun label(): String = displayName

    companion object {
        /**
         * The match is exact and case-sensitive, and unknown strings yield UNDEFINED instead of an
         * exception.
         */
        fun fromValue(value: String) = when (value) {
            PROFESSIONAL.value -> PROFESSIONAL
            FRIENDLY.value -> FRIENDLY
            FORMAL.value -> FORMAL
            CASUAL.value -> CASUAL
            else -> UNDEFINED
        }
    }
}
