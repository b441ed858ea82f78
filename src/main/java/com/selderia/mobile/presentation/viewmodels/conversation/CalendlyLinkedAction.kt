/*
 * Asks the integrations repository whether Calendly is linked and publishes the answer to
 * isCalendlyLinkedFlow; any failure publishes false.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

internal suspend fun ConversationViewModel.calendlyLinkedAction() {
    integrationsRepository
        .getIsCalendlyLinked()
        .handle(
            ifSuccess = { resource ->
                isCalendlyLinkedFlow.value = resource.value
            },
            ifFailure = {
                isCalendlyLinkedFlow.value = false
            }
        )
}
