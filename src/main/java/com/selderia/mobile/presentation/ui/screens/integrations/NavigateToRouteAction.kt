/*
 * On invoke, navigates to the item's settings route when it has one; otherwise it goes to
 * linkRoute and the isLinked value joined by a slash. If both are null, it does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.navigation.NavHostController
import app.integration.model.Integration

class NavigateToRouteAction(
    private val item: Integration,
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        item.settingsRoute
            ?.let {
                navHostController.navigate(
                    it
                )
            } ?: run {
            // Because let returns Unit, which is never null, this fallback runs only when
            // settingsRoute is null; linkRoute "x" with isLinked v gives "x/v".
            item.isLinked
                ?.let {
                    navHostController.navigate(
                        "${item.linkRoute}/$it"
                    )
                }
        }
    }
}
