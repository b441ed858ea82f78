/*
 * Loads every tenant tag into the view model and makes the filtered list start equal to the full
 * list; on failure it emits an error event with the server's message or a fixed fallback text.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import com.selderia.mobile.R
import com.selderia.mobile.utils.StringResources

/**
 * On failure both tag lists keep their earlier contents; only the error event is sent.
 */
suspend fun ViewContactViewModel.viewContactTenantTagsFetch() {
        // Fetches complete list of tenant tags
        tagsRepository.getAllTenantTags().handleAsync(onSuccess = {
            _fullTenantTagsList.value = it.value
            filteredTenantTagsList.value = _fullTenantTagsList.value
        }, onFailure = {
            eventChannel.emit(
                ContactsUiState.Error(
                    R.string.could_not_create_business,
                    StringResources.extractMessage(
                        it.errorBody
                    ) ?: "Could not load tags,please contact support for more info"
                )
            )
        })
    }
