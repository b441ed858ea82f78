/*
 * Provides the back button for the channel screen's top bar. Tapping it runs
 * CopyChannelNameAndGoBackAction, which resets the edited record to its initial value and then
 * pops the back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

import androidx.navigation.NavHostController

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

/**
 * Returns a composable lambda instead of emitting UI, so callers can pass it as a navigationIcon
 * slot.
 */
fun ChannelListContent(
    channelsViewModel: ChannelsViewModel,
    navHostController: NavHostController,
): @Composable () -> Unit = {
    IconButton(
        onClick = CopyChannelNameAndGoBackAction(channelsViewModel, navHostController),
    ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
