package app.chat2

/**
 * A file in a team chat, with its name, URL and type.
 */
data class TeamChatFile(
    val name: String,
    val url: String,
    val type: String
) {
    companion object {
        /** A file as a team-chat interaction lists it (filename, file_url, filetype). */
        operator fun invoke(filename: String, fileUrl: String, filetype: String) =
            TeamChatFile(name = filename, url = fileUrl, type = filetype)
    }
}
