/*
 * Adapts team-chat recent-interaction reads for the recent view model: createdAt reads of send
 * times, the stored teammates read as loaded data, and an unread-count reload on each incoming
 * message. It also builds a page flow from PagedRecentInteractionsFetcher. The emptiness checks
 * treat a null page as empty.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import app.chat.TeamChatMessageNotification
import app.chat2.RecentInteraction
import app.chat2.TeamChatRecentInteractionEntity
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.repositories.PagedRecentInteractionsFetcher
import com.selderia.mobile.data.repositories.TeamChatRepository
import filter.InteractionFilterType
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import models.Teammate

/** When the row's last message was sent. */
internal val RecentInteraction.createdAt: LocalDateTime get() = createdDt

/** When the message pushed over the socket was sent. */
internal val TeamChatMessageNotification.createdAt: LocalDateTime get() = createdDt

/** The stored teammates, read as the data of a loaded list. */
internal val List<Teammate>.data: List<Teammate> get() = this

/** An incoming team message changes the unread count: reload it. */
internal suspend fun TeamChatRepository.onIncomingMessage() = getUnreadTeamMessagesCount()

/**
 * One page of the team chat's recent interactions of the given filter: the cached page (loading),
 * then the page refreshed from the server (success) or the error.
 */
internal fun TeamChatRepository.getRecentInteractions(
    page: Int,
    userId: String,
    type: InteractionFilterType,
): Flow<NetworkResponse<List<TeamChatRecentInteractionEntity>>> = flow {
    // collect(this) forwards each response the fetcher emits, unchanged and in order, to this
    // flow's collector. Page and type go in twice, in the positions the fetcher's constructor
    // takes them.
    PagedRecentInteractionsFetcher(this@getRecentInteractions, type, page, userId, page, type).collect(this)
}

/** Whether a loaded page (possibly absent) has rows. */
internal fun <T> Collection<T>?.isNotEmpty(): Boolean = !isNullOrEmpty()

/**
 * Null counts as empty: true for null or for a page with no rows.
 */
internal fun <T> Collection<T>?.isEmpty(): Boolean = isNullOrEmpty()
