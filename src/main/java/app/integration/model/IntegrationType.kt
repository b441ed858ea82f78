/*
 * Lists the integration kinds, each paired with its display name string.
 */
package app.integration.model

enum class IntegrationType(val value: String) {
    SLACK("Slack"),
    HUBSPOT("Hubspot"),
    CALENDLY("Calendly"),
    SHOPIFY("Shopify"),
    ZOOM("Zoom"),
    ZAPIER("Zapier"),
}
