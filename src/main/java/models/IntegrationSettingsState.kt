package models

/**
 * A Slack channel the integration can post to.
 */
data class IntegrationSettingsState(
    val id: String,
    val name: String,
)
