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

    /** getAllTenantTags() under the name part of the view models call. */
    suspend fun getAllTags(): Result<List<ContactTag>> = getAllTenantTags()

    /** The tenant's tags as UI states: Loading, then Success(tags) or Failure. */
    fun fetchTenantTags(): kotlinx.coroutines.flow.Flow<com.selderia.mobile.presentation.viewmodels.UiResult<List<ContactTag>>> =
        kotlinx.coroutines.flow.flow {
            emit(com.selderia.mobile.presentation.viewmodels.UiResult.Loading)
            when (val result = getAllTenantTags()) {
                is Result.Success -> emit(com.selderia.mobile.presentation.viewmodels.UiResult.Success(result.value))
                is Result.Failure -> emit(
                    com.selderia.mobile.presentation.viewmodels.UiResult.Failure(
                        isNetworkError = result.isNetworkError,
                        errorBody = result.errorBody,
                    )
                )
            }
        }
}
