/*
 * Lists the super property keys. The escaped dollar makes both referrer keys begin with a literal
 * $.
 */
package app.analytics

enum class SuperProperty(val value: String) {
    // Common super properties
    APP_VERSION("app_version"),
    INITIAL_REFERRER("\$initial_referrer"),
    INITIAL_REFERRER_DOMAIN("\$initial_referring_domain"),
    DEVICE_TYPE("device_type"),
    PLAN_TYPE("plan_type")
}
