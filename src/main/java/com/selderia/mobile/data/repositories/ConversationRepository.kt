package com.selderia.mobile.data.repositories

import api.InteractionApi
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEmpty

class ConversationRepository(
	private val conversationApi: InteractionApi,
	val dataBase: DataBase,
) : BaseRepository() {
	// Loads one page of interactions; a failed load is requested once more and that result is emitted.
	fun createConversationPager(
		contactId: String,
		channeId: String,
		page: Int = 1,
	) = run {
		val pageSize = 20
		flow {
			val response =
				safeApiCall { conversationApi.getInteractions(contactId, channeId, page, pageSize) }
			// A failure is not emitted, so the flow finishes empty and onEmpty repeats the request
			// once.
			if (response !is Result.Failure) emit(response)
		}.onEmpty {
			// The retry's result is emitted even if it fails again.
			emit(safeApiCall { conversationApi.getInteractions(contactId, channeId, page, pageSize) })
		}
	}
}
