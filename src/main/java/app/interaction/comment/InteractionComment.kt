/*
 * Holds one interaction comment with its author, timestamps, content items and send state, and
 * builds the author's display name.
 */
package app.interaction.comment

import app.chat2.SendingStatus
import app.ixletia.IxleTiaContentItem
import java.time.LocalDateTime

data class InteractionComment(
    val commentId: Int,
    val interactionId: String,
    val familyName: String,
    val givenName: String,
    val tenantId: String,
    val userId: String,
    val createdDt: LocalDateTime,
    val updatedDt: LocalDateTime,
    val avatar: String?,
    val content: List<IxleTiaContentItem>,
    val sendStatus: SendingStatus,
    val tempId: String?
) {

    /**
     * A blank family name is dropped, so Ann with Lee gives Ann Lee, and Ann with a blank family
     * name gives just Ann.
     */
    fun getFullName(): String =
        givenName + if (familyName.isBlank()) "" else " $familyName"

}
