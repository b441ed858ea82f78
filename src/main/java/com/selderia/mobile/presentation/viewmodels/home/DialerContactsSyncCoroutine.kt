/*
 * Rebuilds the view model's list of the user's phone channels from a successful channel fetch,
 * then selects one of them. The list returned by peekMyPhoneChannels is emptied and refilled with
 * only the channels of type PHONE. The stored preferred number from the preferences repository
 * decides which of these is selected.
 */
package com.selderia.mobile.presentation.viewmodels.home

import app.model.ChannelDto
import app.model.ChannelType
import com.selderia.mobile.data.network.Result

class DialerContactsSyncCoroutine(
    private val model: DialerViewModel,
    private val result: Result.Success<List<ChannelDto>>
) {
    suspend fun run() {
        model.peekMyPhoneChannels().clear()

        val channels = model.peekMyPhoneChannels().apply {
            addAll(result.value.filter { it.channelType == ChannelType.PHONE.value })
        }

        val preferencesRepository = model.peekPreferencesRepository()
        val phoneFromDatabase = preferencesRepository.getPreferredPhoneNumberFromDatabase()

        // Prefer the channel of the stored number, otherwise fall back to the first phone channel
        val selectedChannelId = channels.firstOrNull { phoneFromDatabase != null && it.channelValue.contentEquals(phoneFromDatabase) } ?: channels.firstOrNull() ?: return
        // Example: with channels 111 and 222 and stored number 222, channel 222 is selected. With
        // no stored number, 111 is selected. With no phone channels, run returns before this line
        // and nothing is selected.
        model.selectPhoneChannel(selectedChannelId)
    }
}
