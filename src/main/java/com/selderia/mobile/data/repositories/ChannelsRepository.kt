package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.phoneBoughtFlow
import com.selderia.mobile.data.local.preferences.setPhoneBought

import com.selderia.mobile.data.local.database.userDao

import android.util.Log
import api.ChannelApi
import app.model.ChannelDto
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.first

/**
 * Channel list, Twitter link and connection toggle calls all go through safeApiCall, so API errors
 * come back as Result.Failure.
 */
class ChannelsRepository(
    internal val channelsApi: ChannelApi,
    private val userPreferences: UserPreferences,
    private val dataBase: DataBase
) : BaseRepository() {
    suspend fun getAllChannels(): Result<List<ChannelDto>> {
        val response = safeApiCall { channelsApi.getInternalChannels() }
         return when (response) {
            is Result.Success -> {
                val results = response.value.results
                // A successful response with null results is reported as a failure, so callers
                // never get a null list.
                if (results != null) {
                    Log.d("ChannelsRepository", "getAllChannels: resource success  ")
                    // Runs before returning, so the phone-bought flag is already updated when
                    // callers see the list.
                    updatePhoneBoughtState(results)
                    Result.Success(results)
                } else {
                    Result.Failure()
                }
            }
            is Result.Failure -> response
        }
    }

    // Keeps the stored phone-bought flag in sync with whether a phone channel exists
    suspend fun updatePhoneBoughtState(results: List<ChannelDto>?) {
        // Reads only the current stored value; the flag is written only when it differs, which
        // avoids redundant writes.
        val oldState = userPreferences.phoneBoughtFlow.first()
        results?.find { channel -> channel.getChannelType() == "phone" }?.apply {
            if (oldState != true) {
                userPreferences.setPhoneBought(true)
            }
        } ?: apply {
            if (oldState == true) {
                userPreferences.setPhoneBought(false)
            }
        }
    }

    suspend fun getTwitterConnectLink() : Result<String>{
        val response = safeApiCall { channelsApi.getTwitterAuth() }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.value.result)
            }
            is Result.Failure -> response
        }
    }

    /** Archives (or unarchives) every conversation of a channel. */
    suspend fun toggleChannelArchive(channelId: String, archive: Boolean): Result<*> {
        val response = safeApiCall { ToggleChannelArchiveContinuation(archive, this, channelId).invoke() }
        // Room is updated only after the server accepts the change, so local state never shows an
        // archive state the server rejected.
        if (response is Result.Success) {
            // update the archived flag in the room database
            dataBase.userDao().setConnected(channelId = channelId, archive = archive)
        }
        return response
    }

    /** The business hours of a channel. */
    suspend fun getChannelBusinessHours(channelId: String) =
        safeApiCall { ChannelBusinessHoursAction(this, channelId)() }
}
