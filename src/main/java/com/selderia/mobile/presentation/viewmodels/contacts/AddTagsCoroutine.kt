/*
 * Adds pending tags to a contact through the tags repository. It raises the loading flag during
 * the call, and on success merges the returned tags, which now carry ids, into the view model's
 * list.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.R
import contact.dto.ContactTag
import kotlinx.coroutines.launch

internal fun ViewContactViewModel.addTagsCoroutine(contactId: String, pendingTags: List<ContactTag>) = viewModelScope.launch{
    _showLoading.value = true
    val result = tagsRepository.addContactTag(
        contactId = contactId,
        pendingTags = pendingTags,
    )
    // A network error produces the internet-connection message; any other failure falls back to
    // the unknown-error message.
    result.handleAsync(onSuccess = {
        _showLoading.value = false
        addTagsIfAbsent(tagsWithTagIds = it.value)
    }, onFailure = {
        emitErrorEvent(error = it.errorBody, message = if (it.isNetworkError) R.string.str_error_internet_connection else R.string.str_unknown_error)
    })
}
