/*
 * Handles the outcome of a bulk message send. A non-success result is returned unchanged, and null
 * results become Result.Failure. Otherwise each returned interaction is stored locally, its user
 * snapshot is upserted, and it is marked read on the server. Finally the bulk sync flag is set and
 * the list is returned as Success.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.setBulkSyncComplete

import com.selderia.mobile.data.local.database.userDao
import com.selderia.mobile.data.local.database.messageDao2

import android.util.Log
import app.interaction.ApiResponse
import app.messaging.InteractionRecord
import api.MessageStatus
import com.selderia.mobile.data.network.Result

class HandleBulkMessageResponseContinuation(
    private val result: Result<ApiResponse<List<InteractionRecord>>>,
    private val messageRepository: MessageRepository,
) {
    suspend fun invoke(): Result<*> {
        if (result !is Result.Success) {
            return result
        } else {
            val list: List<InteractionRecord>? = result.value.results
            if (list == null) {
                return Result.Failure()
            } else {
                // Each record goes through insert, upsert and then the status update, in that
                // order.
                for (interaction: InteractionRecord in list) {
                    Log.d(
                        "myLog",
                        "MessageRepository handleSendBulkMessageResponse " + interaction + " \n " + interaction.toSummary()
                    )
                    messageRepository.dataBase.messageDao2()
                        .insertMessage(interaction.toInteraction().toEntity())
                    messageRepository.dataBase.userDao()
                        .upsertUser(interaction.toSummary().toSnapshot())
                    // The value returned by safeApiCall is discarded, so the status update's
                    // outcome does not affect the loop or the returned result.
                    messageRepository.safeApiCall {
                        messageRepository.messageApi.updateInteractionStatus(
                            interaction.relId,
                            MessageStatus("read")
                        )
                    }
                }

                // The flag is set only after the loop completes. An empty list still sets it and
                // returns Success with the empty list.
                messageRepository.userPreferences.setBulkSyncComplete(true)
                return Result.Success(list)
            }
        }
    }
}
