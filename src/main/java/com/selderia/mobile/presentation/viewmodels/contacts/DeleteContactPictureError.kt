/*
 * When avatar deletion fails, this stops the loading indicator and emits the response's error
 * body.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import okhttp3.ResponseBody

internal suspend fun deleteContactPictureError(model: AddContactViewModel, errorBody: ResponseBody) {
    model.isLoadingState.value = false
    model.emitResponseError(errorBody)
}
