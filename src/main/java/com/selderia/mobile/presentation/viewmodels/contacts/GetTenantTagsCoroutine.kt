/*
 * Loads all tenant tags and, on success, writes the same list to both the tag flow and the
 * full-list state. On failure, both are left unchanged.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

internal suspend fun ContactsViewModel.getTenantTagsCoroutine() {
    tagsRepository.getAllTenantTags().handleAsync2(
        onSuccess = {
            tenantTagsFlow.value = it.value
            fullTenantTagsListState.value = it.value
        },
        onFailure = {
            // Failures are ignored here.
        }
    )
}
