/*
 * Draws the phone-number selection screen with a PreferencesViewModel from Hilt. The view model's
 * owner is whatever entry is on top of the back stack when this composes, not the backStack
 * parameter passed in.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.preferences.SelectPhoneNumberScreen
import com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferencesViewModel
import kotlin.jvm.internal.Lambda

class PreferencesRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        backStack: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        // The !! throws if the back stack is empty. If the top entry is some other destination, as
        // can happen mid-transition, the view model comes from that entry's store instead.
        val parentEntry = navController.currentBackStackEntry!!
        val preferencesViewModel: PreferencesViewModel =
            hiltViewModel(
                viewModelStoreOwner = parentEntry,
            )
        SelectPhoneNumberScreen(
            navController = navController,
            preferencesViewModel = preferencesViewModel,
        )
    }
}
