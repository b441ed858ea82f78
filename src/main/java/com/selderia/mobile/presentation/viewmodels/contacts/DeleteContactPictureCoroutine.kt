/*
 * Deletes a contact's avatar through the repository. It raises the loading flag first, then hands
 * the result to the success or error handler, and each handler lowers the flag.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

private suspend fun deleteContactPictureCoroutine(
    model: AddContactViewModel,
    contactId: String
) {
    model.isLoadingState.value = true
    model.contactsRepository.deleteContactAvatar(contactId).handleAsync(
        onSuccess = { deleteContactPictureSuccess(model) },
        onFailure = {
            deleteContactPictureError(model, it.errorBody)
        }
    )
}
