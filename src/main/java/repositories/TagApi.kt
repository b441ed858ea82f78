package repositories

import com.selderia.mobile.data.network.Result
import contact.dto.ContactTag

/**
 * The tags repository (implemented by TagsRepository): the tenant's tags and the tags of a contact
 * or of an unclassified channel.
 */
interface TagApi {
    suspend fun getAllTenantTags(): Result<List<ContactTag>>

    suspend fun getContactTags(contactId: String): Result<List<ContactTag>>

    suspend fun addContactTag(contactId: String, tags: List<ContactTag>): Result<List<ContactTag>>

    suspend fun deleteContactTag(contactId: String, tagId: Int): Result<Unit>

    suspend fun getChannelTags(unclassifiedChannelId: String): Result<List<ContactTag>>

    suspend fun addChannelTag(unclassifiedChannelId: String, tags: List<ContactTag>): Result<List<ContactTag>>

    suspend fun deleteChannelTag(unclassifiedChannelId: String, tag: Int): Result<Unit>
}
