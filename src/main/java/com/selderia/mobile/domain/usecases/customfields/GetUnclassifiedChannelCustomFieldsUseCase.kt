/*
 * Wraps one repository request for an unclassified channel's custom fields in a cold flow. It
 * emits Idle first, then a Success with the fetched list or a Failure built from the error.
 * Nothing runs until the flow is collected, and each new collection repeats the request.
 */
package com.selderia.mobile.domain.usecases.customfields

import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.customfield.CustomField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.ContactApi
import com.selderia.mobile.utils.StringResources

class GetUnclassifiedChannelCustomFieldsUseCase(
    private val iCustomFieldsRepository: ContactApi
) : UnclassifiedChannelCustomFieldsUseCase {

    override fun fetchUnclassifiedFields(unclassifiedChannelId: String): Flow<UiResult<List<CustomField>>> {
        return flow {
            emit(UiResult.Idle)
            // The request runs inside the flow builder, so it happens on the collector's coroutine
            // after Idle has been delivered.
            val result = iCustomFieldsRepository.fetchUnclassifiedFields(unclassifiedChannelId)

            // The message is extracted from the error body, and a null extraction becomes an empty
            // string, so errorMessage is never null.
            result.handleAsync(onSuccess = { data ->
                emit(UiResult.Success(data.value))
            }, onFailure = {
                emit(
                    UiResult.Failure(
                        isNetworkError = it.isNetworkError,
                        errorMessage = StringResources.extractMessage(it.errorBody).orEmpty()
                    )
                )
            })
        }
    }
}
