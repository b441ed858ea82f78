/*
 * Suspending extension that passes an interaction id to deleteInteractionMedia.
 */
package com.selderia.mobile.data.repositories

suspend fun MessageRepository.deleteRecordingCoroutine(interactionId: String) = messageApi.deleteInteractionMedia(interactionId)
