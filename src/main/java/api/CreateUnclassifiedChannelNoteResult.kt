/*
 * Response carrying the created note as a Contact, plus status fields.
 */
package api

import app.contact.Contact

data class CreateUnclassifiedChannelNoteResult(
    val note: Contact,
    private val status: Int,
    private val success: Boolean
)
