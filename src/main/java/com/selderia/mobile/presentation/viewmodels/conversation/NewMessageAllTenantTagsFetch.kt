/*
 * Loads all tags for the new-message screen and copies the full list into the filtered list on
 * success. On failure it emits an ErrorState with the server's extracted message or a fixed
 * fallback text.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.utils.StringResources

suspend fun NewMessageViewModel.newMessageAllTenantTagsFetch() {
        tagsRepository.getAllTags().handleAsync(success = {
            fullTenantTagsState.value = it.value
            filteredTenantTagsState.value = fullTenantTagsState.value
        }, failure = {
            mutableEventFlow.emit(
                NewMessageEvent.ErrorState(
                    StringResources.extractMessage(
                        it.errorBody
                    ) ?: "Could not load tags,please contact support for more info"
                )
            )
        })
    }
