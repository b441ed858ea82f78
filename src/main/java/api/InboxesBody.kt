package api

/**
 * Body of POST inboxes/{type}: the inbox ids whose conversations are listed.
 */
data class InboxesBody(
    val inboxes: List<String>,
)
