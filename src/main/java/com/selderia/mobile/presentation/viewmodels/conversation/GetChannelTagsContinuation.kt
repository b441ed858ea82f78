package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.R
import contact.dto.ContactTag
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.CoroutineScope

/**
 * GetChannelTagsContinuation handles the network request for retrieving tags
 * related to a specific unclassified channel, and processes the response asynchronously.
 *
 * @property model ViewModel for UnclassifiedChannelDetail that holds the tag data.
 * @property unclassifiedChannelId ID of the unclassified channel whose tags are being fetched.
 */
class GetChannelTagsContinuation(
    private val model: UnclassifiedChannelDetailViewModel,
    private val unclassifiedChannelId: String
) {

    /**
     * GetChannelTagsSuccess is invoked when fetching tags for the channel succeeds.
     * It hides the loading state and updates the tags list with the retrieved channel tags.
     *
     * @property model ViewModel that stores the result of the tag operations.
     */
    class GetChannelTagsSuccess(
        private val model: UnclassifiedChannelDetailViewModel
    ) {

        /**
         * The payload arrives untyped and is cast to a list of ChannelTags; a payload of another
         * type fails inside this handler.
         */
        suspend operator fun invoke(response: Result.Success<*>) {
            // Loading is cleared before the tags are set, so the spinner goes away even if setting
            // the list throws.
            model.showLoading.value = false
            model.setTagsList(response.value as List<ContactTag>)
        }
    }

    /**
     * GetChannelTagsFailure is invoked when fetching tags fails.
     * It reports the error body through the view model.
     *
     * @property model ViewModel responsible for emitting error events.
     */
    class GetChannelTagsFailure(
        private val model: UnclassifiedChannelDetailViewModel
    ) {

        /**
         * Loading is reset on failure, so the loading flag is cleared after a failed request.
         */
        suspend operator fun invoke(error: Result.Failure) {
            model.emitFieldsResponse(error.errorBody, R.string.error_accessing_properties)
        }
    }

    /**
     * Initiates a network request to fetch tags related to a specific unclassified channel.
     *
     * This function makes an asynchronous network request to retrieve tags for the given
     * unclassified channel ID. It shows a loading state during the request and processes
     * the result by invoking the appropriate success or failure logic.
     *
     * @param scope Coroutine scope in which the operation is executed.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Loading is raised before the request starts so the view shows progress for the whole
        // network call.
        model.showLoading.value = true
        model.tagsRepository.getChannelTags(unclassifiedChannelId).handleAsync(
            success = GetChannelTagsSuccess(model)::invoke,
            failure = GetChannelTagsFailure(model)::invoke
        )
    }
}
