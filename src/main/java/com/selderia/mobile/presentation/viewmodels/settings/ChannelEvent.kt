/*
 * One-off channel events: disconnect by name, or a received Twitter connect link.
 */
package com.selderia.mobile.presentation.viewmodels.settings

sealed class ChannelEvent {
  data class DisconnectChannel(val channelName: String) : ChannelEvent()
  data class TwitterConnectLinkReceived(val url: String) : ChannelEvent()
}
