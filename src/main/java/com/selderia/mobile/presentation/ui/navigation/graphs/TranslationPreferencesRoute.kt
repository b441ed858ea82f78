package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.translation.TranslationLanguageRoute
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel
import kotlin.jvm.internal.Lambda

/**
 * Draws the translation language route with a TranslationPreferencesViewModel from Hilt. The view
 * model is scoped to this destination's own back-stack entry, so it lives as long as that entry.
 */
class TranslationPreferencesRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        backStack: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        // Using the received entry as owner means repeated recompositions get the same instance,
        // and the view model is cleared when this entry is popped.
        val myViewModel: TranslationPreferencesViewModel =
            hiltViewModel(
                viewModelStoreOwner = backStack,
            )

        TranslationLanguageRoute(
            navController = navController,
            translationPreferencesViewModel = myViewModel,
        )
    }
}
