/*
 * Draws the translation language selection screen with a TranslationPreferencesViewModel from
 * Hilt. That view model is owned by the current top back-stack entry, not by the backStack
 * parameter received here.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.translation.SelectTranslationLanguageScreen
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel
import kotlin.jvm.internal.Lambda

class TranslationBackStackRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        backStack: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        // Read fresh on each composition; !! throws on an empty back stack. If another destination
        // is on top, its view model store supplies the instance, so this screen could get a
        // different view model.
        val parentEntry = navController.currentBackStackEntry!!
        val translationPreferencesViewModel: TranslationPreferencesViewModel =
            hiltViewModel(
                viewModelStoreOwner = parentEntry,
            )
        SelectTranslationLanguageScreen(
            navController = navController,
            preferencesViewModel = translationPreferencesViewModel,
        )
    }
}
