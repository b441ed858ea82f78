/*
 * Holds the Compose state for a timezone picker: the search text, the loaded timezone list, and
 * loading and error flags. Creating the view model starts loadTimezoneList in its coroutine scope.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.repositories.ChannelsRepository
import kotlinx.coroutines.launch
import api.TimezoneResponse

class BusinessHoursTimezoneViewModel(val channelsRepository: ChannelsRepository) : ViewModel() {
    val searchTimezone: MutableState<String> = mutableStateOf("")
    val timezoneList = SnapshotStateList<TimezoneResponse>()
    val isLoadingTimezoneList: MutableState<Boolean> = mutableStateOf(false)
    val isErrorTimezoneList: MutableState<Boolean> = mutableStateOf(false)

    init {
        viewModelScope.launch {
            loadTimezoneList()
        }
    }
}
