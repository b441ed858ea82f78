/*
 * Holds one deleted-content record read from JSON, with Gson filling the fields under their
 * @SerializedName keys, and compares records by value over all five fields. Only content can be
 * read from outside the class. The deletion flag, deleter, date and content type are private and
 * show up only through equals, hashCode and toString.
 */
package app.ixletia

import app.interaction.ContentType
import com.google.gson.annotations.SerializedName

class DeletedIxleTiaContentDto {

    var content: String? = null
        private set

    @SerializedName("isDeleted")
    private var isDeleted: Boolean? = null

    @SerializedName("deletedBy")
    private var deletedBy: String? = null

    @SerializedName("deleted_dt")
    private var deletedDate: String? = null

    @SerializedName("content_type")
    private var type: ContentType? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeletedIxleTiaContentDto) return false

        if (content != other.content) return false
        if (type != other.type) return false
        if (isDeleted != other.isDeleted) return false
        if (deletedBy != other.deletedBy) return false
        if (deletedDate != other.deletedDate) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares and counts each null as 0, so two equal
     * records always get the same hash.
     */
    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (isDeleted?.hashCode() ?: 0)
        result = 31 * result + (deletedBy?.hashCode() ?: 0)
        result = 31 * result + (deletedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeletedIxleTiaInteractionContentDto(content=$content, type=$type, isDeleted=$isDeleted, deletedBy=$deletedBy, deletedDate=$deletedDate)"
    }
}
