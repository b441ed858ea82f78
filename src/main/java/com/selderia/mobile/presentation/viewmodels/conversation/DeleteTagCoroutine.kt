/*
 * Deletes a tag from an unclassified channel, removing it from the local tag list only after the
 * repository confirms the deletion, and reporting failures through emitFieldsResponse.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.R

internal suspend fun UnclassifiedChannelDetailViewModel.deleteTag(
    unclassifiedChannelId: String,
    tagId: Int
) {
    // The loading flag is cleared once the request completes.
    showLoading.value = true
    // A network error selects the no-internet message and any other failure selects the generic
    // one; the error body is passed along with it.
    tagsRepository.deleteChannelTag(unclassifiedChannelId, tagId).also { itr ->
        itr.handleAsync(
            onSuccess = {
                showLoading.value = false
                removeTagById(tagId)
            },
            onFailure = { itl ->
                val messageResId =
                    if (itl.isNetworkError) R.string.no_internet_msg else R.string.something_went_wrong

                emitFieldsResponse(itl.errorBody, messageResId)
            }
        )
    }
}
