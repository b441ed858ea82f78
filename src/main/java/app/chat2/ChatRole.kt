/*
 * Maps role strings to chat roles, falling back to UNDEFINED when no value matches.
 */
package app.chat2

enum class ChatRole(val value: String) {
    ASSISTANT("assistant"),
    SALES("sales"),
    CUSTOMER_SUPPORT("customer_support"),
    MARKETING("marketing"),
    UNDEFINED("undefined");

    companion object {
        /**
         * Matches by exact, case-sensitive equality, so null, "Sales" or any unknown string yields
         * UNDEFINED.
         */
        fun fromValue(roleValue: String?): ChatRole {
            return when (roleValue) {
                ASSISTANT.value -> ASSISTANT
                SALES.value -> SALES
                CUSTOMER_SUPPORT.value -> CUSTOMER_SUPPORT
                MARKETING.value -> MARKETING
                else -> UNDEFINED
            }
        }
    }
}
