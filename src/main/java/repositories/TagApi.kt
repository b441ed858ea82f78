package repositories

import contact.dto.ContactTag
import com.selderia.mobile.data.network.Result

/**
 * Tags are added and deleted by Int id, while updateTags and createTags take whole tag lists.
 */
interface TagApi {
    suspend fun deleteTag(contactId: String, tagId: Int): Result<Any>

    suspend fun updateTags(
        contactId: String,
        tags: List<ContactTag>
    ): Result<List<ContactTag>>

    suspend fun addTag(
        contactId: String,
        tagId: Int
    ): Result<Any>

    suspend fun getTags(query: String): Result<List<ContactTag>>

    suspend fun getAllTags(): Result<List<ContactTag>>

    suspend fun getContactTagList(contactId: String): Result<List<ContactTag>>

    suspend fun createTags(
        contactId: String,
        tags: List<ContactTag>
    ): Result<List<ContactTag>>
}
