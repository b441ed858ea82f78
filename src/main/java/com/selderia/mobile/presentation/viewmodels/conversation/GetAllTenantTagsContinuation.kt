package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.R
import com.selderia.mobile.data.network.Result
import contact.dto.ContactTag
import kotlinx.coroutines.CoroutineScope
import com.selderia.mobile.utils.StringResources

/**
 * GetAllTenantTagsContinuation handles the network request for retrieving all tags
 * related to the tenant, and processes the response asynchronously.
 *
 * @property model ViewModel for UnclassifiedChannelDetail that holds the tag data.
 */
class GetAllTenantTagsContinuation(
    private val model: UnclassifiedChannelDetailViewModel
) {

    /**
     * GetAllTenantTagsSuccess is invoked when fetching all tenant tags succeeds.
     * It stores the retrieved tags as the full list and resets the filtered list to it.
     *
     * @property model ViewModel that stores the result of the tag operations.
     */
    class GetAllTenantTagsSuccess(
        private val model: UnclassifiedChannelDetailViewModel
    ) {

        /**
         * Only this class writes both tag lists on success; a failure leaves the earlier lists as
         * they were.
         */
        suspend operator fun invoke(response: Result.Success<List<ContactTag>>) {
            // The full list is written first so the filtered list below is seeded from it;
            // swapping the two lines would reset the filter to the previous full list.
            model._fullTenantTagsList.value = response.value
            // Any filter the user had applied is dropped here, because the filtered list starts
            // over as the whole tenant list each time tags load.
            model._filteredTenantTagsList.value = model._fullTenantTagsList.value
        }
    }

    /**
     * GetAllTenantTagsFailure is invoked when fetching tags fails.
     * It sends an error message to the event channel.
     *
     * @property model ViewModel responsible for emitting error events.
     */
    class GetAllTenantTagsFailure(
        private val model: UnclassifiedChannelDetailViewModel
    ) {

        /**
         * When the error body cannot be parsed, a fixed fallback message is sent so the dialog
         * always has text to show.
         */
        suspend operator fun invoke(error: Result.Failure) = model.eventChannel.emit(
            ConversationState.ErrorState(
                R.string.error_dialog_title_text,
                StringResources.extractMessage(error.errorBody)
                    ?: "Could not load tags,please contact support for more info"
            )
        )
    }

    /**
     * Initiates a network request to fetch all tags related to the tenant.
     *
     * This function makes an asynchronous network request to get all tenant tags, and handles
     * the result by invoking the appropriate success or failure logic. The success case updates
     * the lists of tags, while the failure case sends an error message to the event channel.
     *
     * @param scope Coroutine scope in which the operation is executed.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        model.tagsRepository.getAllTenantTags().handleAsync(
            success = GetAllTenantTagsSuccess(model)::invoke,
            failure = GetAllTenantTagsFailure(model)::invoke
        )
}
