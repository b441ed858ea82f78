/*
 * Suspending extension forwarding an interaction id to the message API's soft delete.
 */
package com.selderia.mobile.data.repositories

suspend fun MessageRepository.deleteInteractionCoroutine(interactionId: String) = messageApi.deleteInteractionSoft(interactionId)
