/*
 * Draws the sign-up landing as a scaffold whose title, navigation icon and body text come from
 * shared slot objects, followed by two full-width buttons that leave for different sign-up flows.
 * The screen keeps no state of its own, and all navigation goes through the passed controller.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.NavigateToRouteAction2

/**
 * The sign-up landing, built from its slots (AuthScreenLambdas, ButtonLabelLambdas): "I have an
 * invite code" opens the new sign-up form, "Create a new business" the legacy sign-up inside the
 * sign-up graph (navigating to its destination puts that graph on the back stack, as
 * SignUpScreenContent needs).
 */
@Composable
fun AuthScreen(navController: NavHostController) {
    Scaffold(
        topBar = {
            TopAppBar(title = AuthScreenLambdas.lambda1, navigationIcon = { AuthNavHostContent(navController)() })
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Slots lambda4 and lambda5 of AuthScreenLambdas fill the body above the buttons, in
            // this order.
            AuthScreenLambdas.lambda4()
            AuthScreenLambdas.lambda5()
            // Navigates by route string without options, so AuthRoute is pushed on top of this
            // screen and back returns here.
            Button(
                onClick = { navController.navigate(NavigationRoutes.AuthRoute.route) },
                modifier = Modifier.fillMaxWidth(),
                content = ButtonLabelLambdas.lambda1
            )
            Button(
                onClick = NavigateToRouteAction2(navController),
                modifier = Modifier.fillMaxWidth(),
                content = ButtonLabelLambdas.lambda2
            )
        }
    }
}
