/*
 * Handles a tap on a channel by branching on its type string. Phone channels are set as the view
 * model's current channel and opened on a fixed route. Facebook and Instagram channels open an
 * edit route built from the channel id. Any other type raises the disconnect dialog and records
 * the type name. Both states are supplied by the caller.
 */
package com.selderia.mobile.presentation.ui.composables.items

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.model.ChannelDto
import app.model.ChannelType
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.functions.Function0

internal class OnChannelClickAction(
    private val channel: ChannelDto,
    private val channelsViewModel: ChannelsViewModel,
    private val navHostController: NavHostController,
    private val showDisconnectChannelDialog: MutableState<Boolean>,
    private val selectedChannelName: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        if (channel.getChannelType() == "phone") {
            Log.d("MyChannelTabTest", channel?.toString() ?: "It\'null")
            // The channel is stored before navigating, since this route carries no channel id,
            // unlike the edit route.
            channelsViewModel.setCurrentChannel(channel)
            navHostController.navigate(NavigationRoutes.PhoneChannelRoute.route)
        }else if (channel.getChannelType() == ChannelType.FACEBOOK.value || channel.getChannelType() == ChannelType.INSTAGRAM.value){
            navHostController.navigate(NavigationRoutes.EditFacebookChannelRoute.withPath(channel.getChannelId().toString()))
        }else{
            showDisconnectChannelDialog.value = true
            // A null type is stored as an empty string.
            selectedChannelName.value = channel.getChannelType().orEmpty()
        }
    }
}
