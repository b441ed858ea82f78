/*
 * Loads one channel by the id saved under "channelId" as soon as the view model is built, and
 * offers a suspend call to disconnect it. Both paths raise isLoading before their network call and
 * lower it afterwards. channel stays null until a fetch succeeds, and disconnect reads its type to
 * tell the disconnect request whether the channel is Instagram.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.DisconnectFacebookContinuation
import com.selderia.mobile.data.repositories.safeApiCall
import kotlinx.coroutines.launch
import app.model.ChannelDto
import app.model.ChannelType

class EditFacebookChannelViewModel(
    val channelsRepository: ChannelsRepository,
    private val state: SavedStateHandle
) : ViewModel() {

    val isLoading = mutableStateOf(false)
    val channel = mutableStateOf<ChannelDto?>(null)
    private val isError = mutableStateOf(false)

    init {
        // With no saved id, the string "0" is requested instead.
        val chanelId: String = state["channelId"] ?: "0"
        Log.d("EditFacebookChannelVM", chanelId)
        isLoading.value = true
        viewModelScope.launch {
            safeApiCall { channelsRepository.channelsApi.getInternalChannel(chanelId) }
                .handle(
                    {
                        // Only a successful result replaces channel; otherwise it keeps its
                        // previous value, which is null on the first load.
                        channel.value = it.value.results
                    }, {
                    }
                )
            // Runs after handle returns for either outcome, so loading ends whether the fetch
            // succeeded or failed.
            isLoading.value = false
            Log.d("EditFacebookChannelVM", "Channel $channel, Loading ${isLoading.value}")
        }
    }


    /**
     * Must be called from a coroutine. The outcome of safeApiCall is not returned, so callers only
     * see isLoading go back to false.
     */
    suspend fun disconnect() {
        isLoading.value = true
        // If channel is still null, this is false and the request goes out as a non-Instagram
        // disconnect.
        val isInstagram = channel.value?.channelType == ChannelType.INSTAGRAM.value
        safeApiCall(
            DisconnectFacebookContinuation(
                isInstagram,
                channelsRepository
            )
        )
        isLoading.value = false
    }
}
