package api

/**
 * Body of PUT snippet/{snippet_id}; shared makes the snippet available to the whole team.
 */
data class SnippetUpdateRequest(
    val name: String,
    val template: String,
    val shared: Boolean,
)
