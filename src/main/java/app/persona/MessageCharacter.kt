package app.persona

enum class MessageCharacter(val value: String) {
    CEO("CEO"),
    /**
     * The wire value contains a space and differs from the constant name.
     */
    SALESMAN("sales man"),
    CUSTOMER_SUPPORT_AGENT("customer support agent"),
    MARKETING_AGENT("marketing agent"),
    UNDEFINED("undefined");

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
