/*
 * Fetches timezones through safeApiCall after resetting the error flag and raising the loading
 * flag; loading drops whatever the outcome, and a failure raises the error flag.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import android.util.Log
import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.data.repositories.getTimezonesListCoroutine

suspend fun BusinessHoursTimezoneViewModel.loadTimezoneList() {
    isErrorTimezoneList.value = false
    isLoadingTimezoneList.value = true
    BaseRepository.safeApiCall {
        channelsRepository.getTimezonesListCoroutine()
    }.also {
        isLoadingTimezoneList.value = false
        it.handle({ response ->
            Log.d("BusinessHoursTimezoneVM", "Timezone list loaded")
            val responseValue = response.value
            // A null or empty result keeps the previous list instead of clearing it.
            responseValue.results
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    timezoneList.clear()
                    timezoneList.addAll(it)
                }
        }, {
            isErrorTimezoneList.value = true
        })
    }
}
