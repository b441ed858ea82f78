/*
 * Lays out two side-by-side buttons in a padded full-width row. The first is an outlined button
 * whose click is HideUnlinkChannelAction. The second is a filled button in
 * AppColors.buttonBackground whose click is UnlinkChannelConfirmAction. Both actions receive the
 * same showUnlinkChannel MutableState, so they act on one shared visibility flag; the confirm
 * action also gets the coroutine scope, view model and nav controller. The labels come from
 * UnlinkSettingsComposables.lambda2 and lambda3.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

internal class EditFacebookChannelContent(
    private val showUnlinkChannel: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val editFacebookViewModel: EditFacebookChannelViewModel,
    private val navHostController: NavHostController,
) {
    private val content: @Composable () -> Unit = {
        Row(
            modifier =
                Modifier.fillMaxWidth().padding(
                    horizontal = 24.dp,
                    vertical = 16.dp
                )
        ) {
            OutlinedButton(
                onClick = remember(showUnlinkChannel) { HideUnlinkChannelAction(showUnlinkChannel) },
                modifier = Modifier.weight(1f),
                content = UnlinkSettingsComposables.lambda2
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Unlike the cancel handler above, this action object is constructed anew on every
            // recomposition.
            Button(
                onClick =
                    UnlinkChannelConfirmAction(
                        showUnlinkChannel,
                        coroutineScope,
                        editFacebookViewModel,
                        navHostController
                    ),
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
                content = UnlinkSettingsComposables.lambda3
            )
        }
    }

    @Composable
    operator fun invoke() {
        content()
    }
}
