package app.persona

/** value is sent to the backend; displayName is the label shown in the character dropdown. */
enum class MessageCharacter(val value: String, val displayName: String) {
    CEO("CEO", "CEO"),
    /**
     * The wire value contains a space and differs from the constant name.
     */
    SALESMAN("sales man", "Salesman"),
    CUSTOMER_SUPPORT_AGENT("customer support agent", "Customer support agent"),
    MARKETING_AGENT("marketing agent", "Marketing agent"),
    UNDEFINED("undefined", "");

    companion object {
        /**
         * The match is exact and case-sensitive, and any other string yields UNDEFINED instead of
         * throwing.
         */
        fun fromValue(value: String) = when (value) {
            CEO.value -> CEO
            SALESMAN.value -> SALESMAN
            CUSTOMER_SUPPORT_AGENT.value -> CUSTOMER_SUPPORT_AGENT
            MARKETING_AGENT.value -> MARKETING_AGENT
            else -> UNDEFINED
        }
    }
}
