/*
 * Suspending body meant to run inside an effect. It logs once and then collects the view model's
 * event flow into a ChannelEventCollector.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.ScaffoldState

import android.content.Context
import android.util.Log

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

suspend fun ChannelListLaunchedEffect(
    channelsViewModel: ChannelsViewModel,
    context: Context,
    scaffoldState: ScaffoldState,
) {
    Log.d("ChannelsListScreenCom", "Launched Effect")

    // collect suspends while the flow is active, so this returns only when the flow completes or
    // the calling coroutine is cancelled.
    channelsViewModel.eventFlow.collect(
        ChannelEventCollector(scaffoldState, context),
    )
}
