package com.selderia.mobile.presentation.viewmodels.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Disconnects a social channel and refreshes the channel list
 * 
 * @param channelName Name of the channel to disconnect
 */
fun ChannelsViewModel.disconnectChannel(channelName: String) {
    viewModelScope.launch {
        val result = channelsRepository.disconnectChannel(channelName)
        result.handle(
            onSuccess = {
                // Track disconnection event using dedicated function
                viewModelScope.launch {
                    // Tracking runs in its own coroutine, so the list refresh below never waits on
                    // the analytics call; the name is lowercased before tracking.
                    trackDisconnectionEvent(channelName.lowercase())
                }

                // Refresh all channels after disconnecting
                Log.d("ChannelsVM", "Set Initial Input")
                viewModelScope.launch {
                    // An error result does nothing, so the list is refreshed only after a
                    // successful disconnect.
                    setInitialInput()
                }
            },
            onError = { }
        )
    }
}
