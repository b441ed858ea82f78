/*
 * Holds one channel's identifier and its display name.
 */
package app.integration.model

data class SlackChannelDto(
    val id: String,
    val name: String
)
