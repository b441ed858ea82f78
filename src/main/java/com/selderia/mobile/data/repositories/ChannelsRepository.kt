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

    /**
     * The business hours of a channel as the editor's model: each body row (day 1..7, "HH:mm:ss"
     * bounds) becomes a time slot of its day; 00:00:00-23:59:00 alone is an all-day day, a day
     * without rows is a day off (the inverse of BusinessHours.toRequestBody()). Null when the
     * server holds none.
     */
    suspend fun channelBusinessHours(channelId: String): Result<models.BusinessHours?> =
        safeApiCall {
            ChannelBusinessHoursAction(this, channelId)().results?.let { response ->
                val rows = response.hours.orEmpty()
                models.BusinessHours(
                    timezone = response.timezone.orEmpty(),
                    days = java.time.DayOfWeek.values().map { day ->
                        val slots = rows.filter { it.day == day.value }.mapIndexed { index, row ->
                            models.TimeSlot(
                                index,
                                java.time.LocalTime.parse(row.startTime, com.selderia.mobile.utils.localTimeBodyFormater),
                                java.time.LocalTime.parse(row.endTime, com.selderia.mobile.utils.localTimeBodyFormater),
                            )
                        }
                        val allDay = rows.count { it.day == day.value } == 1 &&
                            rows.any { it.day == day.value && it.startTime == "00:00:00" && it.endTime == "23:59:00" }
                        models.BusinessDay(
                            dayOfWeek = day,
                            mode = when {
                                slots.isEmpty() -> models.BusinessHoursDayMode.DAY_OFF
                                allDay -> models.BusinessHoursDayMode.ALL_DAY
                                else -> models.BusinessHoursDayMode.SELECTED_TIMES
                            },
                            timeSlots = if (allDay) listOf() else slots,
                        )
                    },
                )
            }
        }
}
