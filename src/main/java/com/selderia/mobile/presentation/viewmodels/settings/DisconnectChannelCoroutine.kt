/*
 * Only emits a DisconnectChannel event carrying the name and calls no repository itself.
 */
package com.selderia.mobile.presentation.viewmodels.settings

suspend fun ChannelsViewModel.disconnectChannel(channelName: String) {
    eventChannel.emit(ChannelEvent.DisconnectChannel(channelName))
}
