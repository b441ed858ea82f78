/*
 * Shows SelectPhoneNumberScreen, imported as PreferencesScreen, with a model from hiltViewModel().
 * With no owner given, that model is scoped to this destination's own back-stack entry, so it is
 * created per visit and cleared when the entry leaves the stack.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.preferences.SelectPhoneNumberScreen as PreferencesScreen
import androidx.hilt.navigation.compose.hiltViewModel

class PreferencesScreenContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PreferencesScreen(navController, hiltViewModel())
    }
}
