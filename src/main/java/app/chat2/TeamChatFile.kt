package app.chat2

/**
 * A file in a team chat, with its name, URL and type.
 */
data class TeamChatFile(
    val name: String,
    val url: String,
    val type: String
)
