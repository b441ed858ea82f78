/*
 * Gives the home inbox helpers function-style reads of RecentInteraction, and a setMessageStatus
 * overload that passes the contact ids as pageId and mobile. It also gives a typed view of the
 * inbox page flow. The asRecentPage cast is unchecked because of generic erasure, so a flow
 * carrying other element types fails only where a row is used.
 */
package com.selderia.mobile.presentation.viewmodels.home

import app.chat.MessageStatus
import app.chat.model.RecentInteractionEntity
import chat.recent.RecentInteraction
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.repositories.MessageRepository
import contact.dto.BlockedStatus
import kotlinx.coroutines.flow.Flow

/** Whether the conversation has been read (no unread, received or ringing last interaction). */
internal fun RecentInteraction.isActive(): Boolean = isActive

/** Whether the row belongs to a saved contact (not an unclassified channel). */
internal fun RecentInteraction.isContact(): Boolean = hasContact()

/**
 * Reads the member property isArchived, which the name without parentheses resolves to, so this
 * function does not call itself.
 */
internal fun RecentInteraction.isArchived(): Boolean = isArchived

/** The row with another block state. */
internal fun RecentInteraction.copy(blockedStatus: BlockedStatus): RecentInteraction = copy(blockStatus = blockedStatus)

/** Sets a message's status; the contact / unclassified-channel ids select the local rows to update. */
internal suspend fun MessageRepository.setMessageStatus(
    interactionId: String,
    status: MessageStatus,
    contactId: String,
    unclassifiedContactId: String,
) = setMessageStatus(interactionId, status, pageId = contactId, mobile = unclassifiedContactId)

/** The inbox page flow with its rows typed: cached rows, then the fetched page, as stored rows. */
@Suppress("UNCHECKED_CAST")
internal fun Flow<NetworkResponse<Any?>>.asRecentPage(): Flow<NetworkResponse<List<RecentInteractionEntity>>> =
    this as Flow<NetworkResponse<List<RecentInteractionEntity>>>

/**
 * Null and an empty collection both count as empty: null gives false here, and a one-element list
 * gives true.
 */
internal fun <T> Collection<T>?.isNotEmpty(): Boolean = !isNullOrEmpty()

internal fun <T> Collection<T>?.isEmpty(): Boolean = isNullOrEmpty()

/** The scheduled-messages count kept in the preferences (the count use case and scheduling write it). */
internal fun com.selderia.mobile.data.repositories.MessageRepository.observeScheduledMessagesCount(): Flow<Int> =
    scheduledMessagesCount

/** Shows or hides the pull-to-refresh spinner. */
internal fun com.google.accompanist.swiperefresh.SwipeRefreshState.setRefreshing(refreshing: Boolean) {
    // Assigns the state's isRefreshing, giving helpers a call form of that setter.
    isRefreshing = refreshing
}
