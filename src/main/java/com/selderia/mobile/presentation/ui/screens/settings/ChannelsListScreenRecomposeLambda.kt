/*
 * Wraps a navigation controller and a channels view model so the channel list screen can be
 * invoked as a composable lambda with both arguments fixed.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

class ChannelsListScreenRecomposeLambda(
    private val navHostController: NavHostController,
    private val channelsViewModel: ChannelsViewModel
) {
    /**
     * Composes the screen again with the same arguments.
     */
    @Composable
    operator fun invoke() {
        ChannelsListScreen(navHostController, channelsViewModel)
    }
}
