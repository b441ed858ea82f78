/*
 * Loads one channel's business hours into currentBusinessHours. The loading flag is cleared as
 * soon as the repository answers, and isError is set on failure.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import android.util.Log
import models.BusinessHours

/**
 * Internal function to suspend and load channel business hours
 */
internal suspend fun EditBusinessHoursViewModel.loadChannelBusinessHours() {
    val result = channelsRepository.getChannelBusinessHours(channelId ?: "0")
    isLoadingBusinessHoursStatus.value = false

    // A success with no hours in its results falls back to BusinessHours.createDefault().
    result.handle(
        onSuccess = { resource ->
            currentBusinessHours.value = resource.value.results?.businessHours
                ?: BusinessHours.createDefault()
            Log.d("EditBusinessHoursVM", "Fetched Business Hours: ${currentBusinessHours.value}")
        },
        onError = {
            isError.value = true
        }
    )
}
