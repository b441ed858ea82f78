/*
 * Opens the contact detail screen for the given link by appending its id to the route; for
 * example, id 42 gives "<ContactDetailRoute>/42".
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import model.Link

class NavigateToTagAction(
    private val navHostController: NavHostController,
    private val tag: Link,
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(
            "${NavigationRoutes.ContactDetailRoute.route}/${tag.id}",
        )
    }
}
