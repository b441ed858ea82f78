/*
 * Lists the user profile keys, some of which, such as "tenant_id" and the $-prefixed referrer
 * keys, repeat strings from other enums.
 */
package app.analytics

enum class UserProperty(val value: String) {

    USER_ID("user_id"),
    FIRSTNAME("first_name"),
    LASTNAME("last_name"),
    EMAIL("email"),
    TENANT_ID("tenant_id"),
    BUSINESS_NAME("business_name"),
    INITIAL_REFERRER("\$initial_referrer"),
    INITIAL_REFERRER_DOMAIN("\$initial_referring_domain")
}
