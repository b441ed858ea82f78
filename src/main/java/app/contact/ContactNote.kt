/*
 * Display form of a note whose content is already parsed into inline items; items and title simply
 * return their properties, giving the UI function-style access.
 */
package app.contact

import app.ixletia.IxleTiaContentItem

/**
 * A note ready for display: its content parsed into inline items (text and mentions).
 */
data class ContactNote(
    val id: Int,
    val createdAt: String?,
    val content: List<IxleTiaContentItem>,
    val contactId: String?,
    val position: Int?,
    val updatedAt: String?,
    val title: String?,
    val userId: String?,
) {
    fun items(): List<IxleTiaContentItem> = content

    fun title(): String? = title

    /** The note's last change time, or its creation time when it was never edited. */
    fun subtitle(): String? = updatedAt ?: createdAt
}
