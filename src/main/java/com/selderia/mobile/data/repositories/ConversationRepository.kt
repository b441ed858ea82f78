package com.selderia.mobile.data.repositories

import api.InteractionApi
import com.selderia.mobile.data.local.database.DataBase
import app.chat.model.InteractionEntity
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ConversationRepository(
	internal val conversationApi: InteractionApi,
	val dataBase: DataBase,
) : BaseRepository() {
	/**
	 * One page of a conversation ("contacts" for a contact's conversation, otherwise an
	 * unclassified channel's): the cached page while loading, then the fetched page, which also
	 * replaces the cached one. A failure carries the cached page.
	 */
	fun createConversationPager(
		type: String,
		id: String,
		page: Int = 1,
	): Flow<NetworkResponse<List<InteractionEntity>>> = run {
		val pageSize = 20
		flow {
			PaginatedInteractionsFetch(this@ConversationRepository, type, id, page, pageSize, this)
		}.catch { throwable ->
			PaginatedInteractionsErrorFetch(this@ConversationRepository, type, id, page, pageSize, this, throwable)
		}
	}
}
