package models

/**
 * One integration setting (Slack parameter or HubSpot attribute): its key, its current value and
 * the labels (possible values) it offers, the current one first.
 */
data class IntegrationAttribute(
    val id: String,
    val name: String,
    val value: String?,
    val labels: List<String>,
)
