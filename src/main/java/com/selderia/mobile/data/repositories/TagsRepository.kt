package com.selderia.mobile.data.repositories

import api.ContactTagBody
import api.TagApi
import contact.dto.ContactTag
import com.selderia.mobile.data.network.Result

/**
 * Tag calls for contacts and unclassified channels. Each call goes through safeApiCall, so request
 * failures come back as a Result and are not thrown to the caller.
 */
class TagsRepository(
    private val tagsApi: TagApi
) : BaseRepository(), repositories.TagApi {
    /**
     * Unlike the add and get calls, the delete calls return the safeApiCall result directly
     * without passing it through toResult.
     */
    override suspend fun deleteChannelTag(unclassifiedChannelId: String, tag: Int): Result<Unit> =
        safeApiCall {
            tagsApi.deleteUnclassifiedTag(unclassifiedChannelId, tag)
        }

    override suspend fun addContactTag(contactId: String, tags: List<ContactTag>): Result<List<ContactTag>> =
        toResult(safeApiCall {
                // The whole list is sent in one ContactTagBody, so a single request carries every
                // tag and there is no per-tag call.
                tagsApi.addContactTags(contactId, ContactTagBody(tags))
            })

    override suspend fun deleteContactTag(contactId: String, tagId: Int): Result<Unit> =
        safeApiCall {
            tagsApi.deleteContactTag(contactId, tagId)
        }

    override suspend fun getContactTags(contactId: String): Result<List<ContactTag>> =
        toResult(safeApiCall {
                tagsApi.getContactTags(contactId)
            })

    /**
     * Takes no contact or channel id; the request covers every tag of the tenant.
     */
    override suspend fun getAllTenantTags(): Result<List<ContactTag>> =
        toResult(safeApiCall {
                tagsApi.getTenantTags()
            })

    override suspend fun getChannelTags(unclassifiedChannelId: String): Result<List<ContactTag>> =
        toResult(safeApiCall {
                tagsApi.getUnclassifiedTags(unclassifiedChannelId)
            })

    override suspend fun addChannelTag(unclassifiedChannelId: String, tags: List<ContactTag>): Result<List<ContactTag>> =
        toResult(safeApiCall {
                tagsApi.addUnclassifiedTags(unclassifiedChannelId, ContactTagBody(tags))
            })

    /**
     * The tags a contact can be shown with: its own tags and the tenant's tags, plus the tags of
     * each of [unclassifiedChannelIds] (the contact's unclassified channels, when the caller knows
     * them; none by default). Throws when a call fails (callers catch it).
     */
    suspend fun getAvailableTagsListForContact(
        contactId: String,
        unclassifiedChannelIds: List<String> = emptyList(),
    ): ContactAvailableTags = ContactAvailableTags(
        tags = tagsApi.getContactTags(contactId).results,
        globalTags = tagsApi.getTenantTags().results,
        channelTags = unclassifiedChannelIds.map { id ->
            ChannelTags(id, tagsApi.getUnclassifiedTags(id).results)
        },
    )
}

/** A contact's tags, the tenant's tags and the tags of the contact's unclassified channels. */
data class ContactAvailableTags(
    val tags: List<ContactTag>?,
    val globalTags: List<ContactTag>?,
    val channelTags: List<ChannelTags>?,
)

/** The tags of one unclassified channel. */
data class ChannelTags(val unclassifiedChannelId: String, val tags: List<ContactTag>?)
