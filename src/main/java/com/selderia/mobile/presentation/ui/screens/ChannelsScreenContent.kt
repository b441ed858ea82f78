/*
 * Returns a composable lambda that draws one icon button. A click runs ChannelsSearchAction with
 * the given view model and navigation controller, and the icon comes from the shared
 * ChannelsScreenSingletons content.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

internal fun ChannelsScreenContent(
    channelsViewModel: ChannelsViewModel,
    navHostController: NavHostController,
): @Composable () -> Unit = {

            IconButton(
                onClick = ChannelsSearchAction(channelsViewModel, navHostController),
                content = ChannelsScreenSingletons.iconContent,
            )
}
