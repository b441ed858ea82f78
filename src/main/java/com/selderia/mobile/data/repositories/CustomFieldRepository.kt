/*
 * Fetches one channel's custom fields through the attribute API, wrapping the call with
 * safeApiCall and reducing a successful response to a list of fields.
 */
package com.selderia.mobile.data.repositories

import api.CustomAttributeApi
import com.selderia.mobile.data.network.Result
import contact.customfield.CustomField
import repositories.ContactApi

class CustomFieldRepository(private val customFieldsApi: CustomAttributeApi) : BaseRepository(), ContactApi {

    override suspend fun fetchUnclassifiedFields(unclassifiedChannelId: String):
            Result<List<CustomField>> {
        return safeApiCall { customFieldsApi.getCustomAttributes(unclassifiedChannelId) }
            .map(
                mapSuccessResource = { result -> Result.Success(result.value.results?.map { it.customField } ?: listOf()) },
                mapFailedResource = { error -> error }
            )
    }
}
