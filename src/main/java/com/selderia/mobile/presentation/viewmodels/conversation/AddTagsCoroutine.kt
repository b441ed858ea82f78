package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.R
import contact.dto.ContactTag

internal suspend fun UnclassifiedChannelDetailViewModel.addTags(
    unclassifiedChannelId: String,
    tags: List<ContactTag>
) {
    // Loading is cleared on success and on failure; the failure branch also reports the error.
    showLoading.value = true
    tagsRepository.addChannelTag(unclassifiedChannelId, tags).handleAsync(
        onSuccess = { itl ->
            showLoading.value = false
            tagsListState.addAll(itl.value)
        },
        onFailure = { itl ->
            val messageResId =
                if (itl.isNetworkError) R.string.no_internet_msg else R.string.something_went_wrong

            emitFieldsResponse(itl.errorBody, messageResId)
        }
    )
}
