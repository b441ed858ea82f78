package app.persona

enum class MessageTone(val value: String) {
    PROFESSIONAL("professional"),
    FRIENDLY("friendly"),
    FORMAL("formal"),
    CASUAL("casual"),
    UNDEFINED("undefined");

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
