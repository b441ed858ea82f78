/*
 * Wraps an icon button whose press runs ChannelSearchConfirmAction with the given view model and
 * nav controller. Its icon content is ImportContactSettingsComposables.lambda2. invoke only runs
 * the stored composable lambda.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

internal class ChannelsActionButtonContent(
    private val channelsViewModel: ChannelsViewModel,
    private val navHostController: NavHostController
) {
    private val content: @Composable () -> Unit = {
        IconButton(
            onClick = ChannelSearchConfirmAction(channelsViewModel, navHostController),
            content = ImportContactSettingsComposables.lambda2
        )
    }

    @Composable
    operator fun invoke() {
        content()
    }
}
