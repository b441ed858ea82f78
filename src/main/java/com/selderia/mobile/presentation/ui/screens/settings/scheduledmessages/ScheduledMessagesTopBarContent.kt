/*
 * Builds a TopAppBar in the theme's primary colour whose navigation button pops
 * navHostController's back stack on each tap. Its title and icon content are the lambda1 and
 * lambda2 values held by ScheduledMessagesComposableSingletons.
 */
package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun ScheduledMessagesTopBarContent(navHostController: NavHostController) {
    TopAppBar(
        title = ScheduledMessagesComposableSingletons.lambda1,
        navigationIcon = {
            IconButton(
                onClick = { navHostController.popBackStack() },
                content = ScheduledMessagesComposableSingletons.lambda2
            )
        },
        backgroundColor = MaterialTheme.colors.primary,
    )
}
