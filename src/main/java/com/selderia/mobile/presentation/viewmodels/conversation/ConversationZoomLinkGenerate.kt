/*
 * Fetches a generated Zoom link into zoomGeneratedLinkFlow, resetting it to null on failure so an
 * earlier link is not kept.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

suspend fun ConversationViewModel.conversationZoomLinkGenerate() {
        integrationsRepository.getGeneratedZoomLink().handle(success = {
            zoomGeneratedLinkFlow.value = it.value
        }, failure = {
            zoomGeneratedLinkFlow.value = null
        })
    }
