/*
 * Builds the app's root screen: inside the theme, a full-size box holds a column with the
 * expired-subscription banner above the navigation host. When the view model says to show it, an
 * upgrade-plan action button is drawn over that column, because it is declared later in the same
 * box. The view model is also passed to a lifecycle effect.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selderia.mobile.presentation.ui.composables.dialog.ActionButton
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.subscription.ExpiredSubscriptionBanner
import com.selderia.mobile.presentation.ui.navigation.AppNavHost
import com.selderia.mobile.presentation.ui.theme.ApplyTheme
import com.selderia.mobile.presentation.viewmodels.MainViewModel

@Composable
fun MainScreen(mainViewModel: MainViewModel = viewModel()) {

    LifecycleDisposableEffect(mainViewModel, mainViewModel)

    ApplyTheme {

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {

            val upgradePlanDialog = mainViewModel.upgradePlanDialog

            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                ExpiredSubscriptionBanner(mainViewModel.expiredSubscriptionBanner)

                // weight(1f) gives the nav host only the height left after the banner, so the
                // banner keeps its place at the top.
                AppNavHost(
                    modifier = Modifier
                        .weight(1f)
                )
            }

            if (upgradePlanDialog.value.showDialog) {

                // Clicking runs LaunchMainViewModelAction, which dismisses the dialog through a
                // coroutine on the view model's scope.
                ActionButton(
                    onButtonClicked = LaunchMainViewModelAction(mainViewModel),
                    phrase = upgradePlanDialog.value.message
                )

            }
        }
    }
}
