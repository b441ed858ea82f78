/*
 * Account-level property keys, tenant ID and business name, as snake_case strings in value.
 */
package app.analytics

enum class AccountProperty(val value: String) {
    TENANT_ID("tenant_id"),
    BUSINESS_NAME("business_name")
}
