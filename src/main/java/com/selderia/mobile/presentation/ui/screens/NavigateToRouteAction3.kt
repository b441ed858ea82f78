/*
 * Function object that sends the held controller to the contacts route string on each call.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/** Navigates to [NavigationRoutes.ContactsRoute]. */
class NavigateToRouteAction3(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        // No navigation options are given, so each call adds a new back-stack entry.
        navHostController.navigate(NavigationRoutes.ContactsRoute.route)
    }
}
