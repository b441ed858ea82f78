package com.selderia.mobile.presentation.viewmodels.auth

import com.selderia.mobile.data.network.Result

/**
 * Passes the error body of the failed resource on to the social link response handler.
 */
internal suspend fun LoginViewModel.handleSocialLinkResource(resource: Result.Failure) {
    // Only the error body is forwarded; the failure's other fields are not passed on.
    postErrorMessage(resource.errorBody)
}
