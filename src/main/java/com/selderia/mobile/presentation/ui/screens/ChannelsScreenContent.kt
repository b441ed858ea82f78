package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ChannelsScreenContent(
    private val channelsViewModel: ChannelsViewModel,
    private val navHostController: NavHostController,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        index: Int,
    ) {
        // Skips only when no parameter changed and the composer permits skipping.
        if ((index and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new click action is created on each recomposition, while the icon content is a
            // shared singleton.
            IconButton(
                onClick = ChannelsSearchAction(channelsViewModel, navHostController),
                content = ChannelsScreenSingletons.iconContent,
            )
        }
    }
}
