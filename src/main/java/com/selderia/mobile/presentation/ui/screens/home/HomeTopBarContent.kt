/*
 * Supplies the home top bar's actions: a notification bell whose badge tracks the view model's
 * notification count.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.shared.buttons.NotificationBellButton
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

// Actions content of the home TopAppBar.
class HomeTopBarContent(
    private val navHostController: NavHostController,
    private val homeViewModel: HomeViewModel,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // collectAsState(0) shows zero until the flow first emits, then recomposes the bell with
        // each new count.
        NotificationBellButton(
            onClick = NavigateToIntegrationsAction(navHostController),
            unreadCount = homeViewModel.getNotificationsBadgeCount().collectAsState(0).value,
        )
    }
}
