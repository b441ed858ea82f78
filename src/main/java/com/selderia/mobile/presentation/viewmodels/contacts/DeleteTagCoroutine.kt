/*
 * Deletes one tag from a contact through the tags repository and, on success, drops the tag with
 * that id from the view model's local list.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.R
import kotlinx.coroutines.launch

internal fun ViewContactViewModel.deleteTagCoroutine(contactId: String, tagId: Int) = viewModelScope.launch{
    _showLoading.value = true
    val result = tagsRepository.deleteContactTag(contactId, tagId)
    // The local list changes only after the server call succeeds, so it keeps the tag when
    // deletion fails.
    result.handleAsync(onSuccess = {
        _showLoading.value = false
        removeTagById(tagId)
    }, onFailure = {
        emitErrorEvent(error = it.errorBody, message = if (it.isNetworkError) R.string.str_error_internet_connection else R.string.str_unknown_error)
    })
}
