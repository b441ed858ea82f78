/*
 * Asks the integrations repository whether Zoom is linked and stores the answer in
 * isZoomLinkedFlow; a failed check is stored as false.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

internal class ZoomLinkedCheckJob(private val model: ConversationViewModel) {

    suspend fun run() {
        model.integrationsRepository.isZoomLinked().callback(
                onSuccess = { model.isZoomLinkedFlow.value = it.value },
                onFailure = { model.isZoomLinkedFlow.value = false }
        )
    }
}
