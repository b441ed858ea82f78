/*
 * Reacts to one-off channel events from a flow. A Twitter connect link is opened with a view
 * intent, and a disconnect shows a snackbar that names the channel. Every other event type is
 * ignored.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.ScaffoldState

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.ChannelEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * ChannelListLaunchedEffect creates this collector with its scaffold state and context, and emit
 * is called once per event.
 */
internal class ChannelEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) : FlowCollector<ChannelEvent> {
    override suspend fun emit(value: ChannelEvent) {
        if (value is ChannelEvent.TwitterConnectLinkReceived) {
            val webpage: Uri = Uri.parse(value.url)
            context.startActivity(Intent(Intent.ACTION_VIEW, webpage))
        } else if (value is ChannelEvent.DisconnectChannel) {
            // The message is the channel name, a space, then the localized "disconnected" string.
            // showSnackbar suspends until the snackbar closes, so the next event is not handled
            // until then.
            scaffoldState.snackbarHostState.showSnackbar(value.channelName + " " + context.getString(R.string.disconnected))
        }
    }
}
