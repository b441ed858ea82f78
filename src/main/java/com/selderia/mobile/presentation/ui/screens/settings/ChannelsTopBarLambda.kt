/*
 * Wraps the NavHostController in an object whose composable invoke draws the channel list's top
 * bar, so the bar can be passed around and called like a lambda.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Top bar of the channel list: the channel-settings title and the back button.
 */
class ChannelsTopBarLambda(private val navHostController: NavHostController) {
    @Composable
    operator fun invoke() {
        // The title is the shared ChannelSettingsComposables.lambda1. The navigation icon builds a
        // TopBarContentLambda on the same controller and calls it, so its back action uses this
        // screen's back stack.
        TopAppBar(
            title = ChannelSettingsComposables.lambda1,
            navigationIcon = { TopBarContentLambda(navHostController)() },
            backgroundColor = MaterialTheme.colors.background,
        )
    }
}
