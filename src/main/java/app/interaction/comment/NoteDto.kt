/*
 * Gson-mapped record of one note as received in JSON, with snake_case keys bound to camelCase
 * fields. Every field except commentId is nullable and starts as null, so keys missing from the
 * JSON stay null. Equality and hashing use all ten fields, which lets two decoded copies compare
 * equal.
 */
package app.interaction.comment

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class NoteDto {

    @SerializedName("comment_id")
    var commentId: Int = 0

    @SerializedName("interaction_id")
    var interactionId: String? = null

    /**
     * Content arrives here as a single string, unlike the list of content items in
     * InteractionComment.
     */
    @SerializedName("content")
    var content: String? = null

    @SerializedName("family_name")
    var familyName: String? = null

    @SerializedName("given_name")
    var givenName: String? = null

    @SerializedName("tenant_id")
    var tenantId: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("created_dt")
    var createdDt: LocalDateTime? = null

    @SerializedName("updated_dt")
    var updatedDt: LocalDateTime? = null

    @SerializedName("avatar")
    var avatar: String? = null

    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits before any field is compared.
        if (this === other) return true
        // Any object that is not a NoteDto, including null, is unequal.
        if (other !is NoteDto) return false
        if (commentId != other.commentId) return false
        if (interactionId != other.interactionId) return false
        if (content != other.content) return false
        if (familyName != other.familyName) return false
        if (givenName != other.givenName) return false
        if (tenantId != other.tenantId) return false
        if (userId != other.userId) return false
        if (createdDt != other.createdDt) return false
        if (updatedDt != other.updatedDt) return false
        if (avatar != other.avatar) return false

        return true
    }

    /**
     * A 31-multiplier hash over the same fields that equals compares; a null field contributes 0.
     */
    override fun hashCode(): Int {
        // Seeds with commentId itself; the repeated multiply-and-add wraps on Int overflow rather
        // than failing.
        var result = commentId
        result = 31 * result + (interactionId?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (familyName?.hashCode() ?: 0)
        result = 31 * result + (givenName?.hashCode() ?: 0)
        result = 31 * result + (tenantId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (createdDt?.hashCode() ?: 0)
        result = 31 * result + (updatedDt?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, with nulls shown as the text null, under the label
     * InteractionCommentDTO.
     */
    override fun toString(): String {
        return "InteractionCommentDTO(" +
                "commentId=$commentId, interactionId=$interactionId, content=$content, familyName=$familyName, " +
                "givenName=$givenName, tenantId=$tenantId, userId=$userId, createdDt=$createdDt, updatedDt=$updatedDt" +
                ", avatar=$avatar" +
                ")"
    }
}
