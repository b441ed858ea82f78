package api

/**
 * Sends a single comment key.
 */
internal class CommentBody(
    private val comment: String
)
