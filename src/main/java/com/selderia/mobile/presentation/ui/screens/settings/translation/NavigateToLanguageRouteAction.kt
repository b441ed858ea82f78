/*
 * Packages navigation to the translation-language selection route as a plain () -> Unit, so it can
 * be passed wherever a click callback is expected.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToLanguageRouteAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.SelectTranslationLanguageRoute.route)
    }
}
