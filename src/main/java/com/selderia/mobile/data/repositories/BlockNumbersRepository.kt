/*
 * Blocks or unblocks a contact or an unclassified channel on the server, then copies the new
 * status into the local database and, if asked, marks block numbers as synced in user preferences.
 * The four block and unblock overrides each pass a fixed status and one id, leaving the other id
 * null, to blockContactOrNumber. The server call always comes first, and local writes happen only
 * after it succeeds. isChannelBlocked only asks the server and writes nothing locally.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.setBlockNumbersSynced

import com.selderia.mobile.data.local.database.userDao
import com.selderia.mobile.data.local.database.chatRoomDao

import app.interaction.ApiResponse
import api.BlockContactBody
import api.BlockNumberApi
import api.ChannelValueBody
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import repositories.UserChannelApi

class BlockNumbersRepository (
    private val blockNumberApi: BlockNumberApi,
    private val database: DataBase,
    private val userPreferences: UserPreferences
) : BaseRepository(), UserChannelApi {

    /**
     * Sends one request with whichever id is given plus the target status. For example,
     * blockContact("c1", false) sends (c1, null, true); on success it updates the chat room and
     * the user connection for c1 and returns the server's success flag.
     */
    suspend fun blockContactOrNumber(
        contactId: String? = null,
        unclassifiedChannelId: String? = null,
        blockStatus: Boolean,
        updateUserPreferences: Boolean
    ): Result<Boolean> {
        val result = safeApiCall { blockNumberApi.blockUnblockNumber(
            BlockContactBody(
                contactId,
                unclassifiedChannelId,
                blockStatus
            )
        ) }

        // A failed call returns before any local write, so the database and preferences stay
        // unchanged.
        if (result is Result.Failure) {
            return result
        } else {

            //Update user info on local storage on success
            contactId?.let { database.chatRoomDao().updateChatRoomStatus(
                contactId,
                blockStatus
            ) }

            // This runs for both kinds of id, and a missing id is passed as "-1"; the chat room
            // update above runs only when a contact id is present.
            database.userDao().updateUserConnection(
                contactId ?: "-1",
                blockStatus,
                unclassifiedChannelId ?: "-1"
            )
        }

        // This is reached only after a successful call, so a failed request never sets the synced
        // flag.
        if (updateUserPreferences){
            userPreferences.setBlockNumbersSynced(true)
        }


        // The cast holds because a Failure has already returned; the Boolean returned is the
        // response's success field, not blockStatus.
        return Result.Success((result as (Result.Success<ApiResponse<Boolean>>)).value.success)
    }

    override suspend fun blockContact(contactId: String, updateUserPreferences: Boolean): Result<Boolean> {
        return blockContactOrNumber(
            contactId,
            null,
            true,
            updateUserPreferences
        )
    }

    override suspend fun blockUnclassifiedChannel(unclassifiedChannelId: String, updateUserPreferences: Boolean): Result<Boolean> {
        return blockContactOrNumber(
            null,
            unclassifiedChannelId,
            true,
            updateUserPreferences
        )
    }

    override suspend fun unblockContact(contactId: String, updateUserPreferences: Boolean): Result<Boolean> {
        return blockContactOrNumber(
            contactId,
            null,
            false,
            updateUserPreferences
        )
    }

    override suspend fun isChannelBlocked(channelValue: String): Result<Boolean> {
        return safeApiCall { blockNumberApi.isBlockedNumber(
            ChannelValueBody(channelValue)
        ) }.let {
            if (it is Result.Success) {
                // A null results field becomes false, so an unknown status is reported as not
                // blocked.
                Result.Success(it.value.results ?: false)
            } else
                it as Result.Failure
        }
    }

    override suspend fun unblockUnclassifiedChannel(unclassifiedChannelId: String, updateUserPreferences: Boolean): Result<Boolean> {
        return blockContactOrNumber(
            null,
            unclassifiedChannelId,
            false,
            updateUserPreferences
        )
    }
}
