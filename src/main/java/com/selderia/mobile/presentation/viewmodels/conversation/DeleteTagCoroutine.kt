package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.R

internal suspend fun UnclassifiedChannelDetailViewModel.deleteTag(
    unclassifiedChannelId: String,
    tagId: Int
) {
    // As with adding tags, only success clears the loading flag.
    showLoadingOf.value = true
    tagsRepository.deleteTag(unclassifiedChannelId, tagId).also { itr ->
        itr.handleAsync(
            onSuccess = {
                showLoadingOf.value = false
                removeTagById(tagId)
            },
            onFailure = { itl ->
                val messageResId =
                    if (itl.isNetworkError) R.string.no_internet_msg else R.string.something_went_wrong

                emitFieldsResponse(
                    errorBody = itl.errorBody,
                    messageResId = messageResId
                )
            }
        )
    }
}
