/*
 * Fetches the invite link once and publishes the outcome to calendlyInviteLinkFlow.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

suspend fun ConversationViewModel.getCalendlyInviteLinkCoroutine() {
    val result = integrationsRepository.getCalendlyInviteLink()
    result.handle(
        onError = {
            calendlyInviteLinkFlow.value = null
        },
        onSuccess = {
            calendlyInviteLinkFlow.value = it.value
        }
    )
}
