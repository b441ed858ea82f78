/*
 * Renders the screen imported under the alias BuyPhoneNumberScreen, passing only the controller
 * and leaving the back-stack entry unused.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.auth.BuyYobiPhoneNumberScreen as BuyPhoneNumberScreen

class SignInScreenContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        BuyPhoneNumberScreen(navController)
    }
}
