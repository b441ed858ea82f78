/*
 * Composes an AppBarScaffold.Bar whose navigation click calls navigateBack on the held controller
 * through NavBackAction, with ConversationLambdas.lambda_2 as the bar content.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.navigation.NavHostController as NavigateKt
import K.AppBarScaffold
import androidx.compose.runtime.Composable

internal class ConversationBottomBarContent(
    private val navHostController: NavigateKt,
) {
    @Composable
    operator fun invoke() {
        AppBarScaffold.Bar(
            onNavigationIconClick = NavBackAction(navHostController),
            content = ConversationLambdas.lambda_2,
        )
    }
}
