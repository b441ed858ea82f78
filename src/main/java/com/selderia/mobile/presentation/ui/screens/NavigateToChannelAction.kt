/*
 * Gives a callback that navigates to the contact route for one channel; is_contact is true only
 * when type is exactly "contacts".
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToChannelAction(
    private val navHostController: NavHostController,
    private val id: String,
    private val type: String
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(
            "${NavigationRoutes.ContactRoute.route}?channel_id=${id}&is_contact=${type == "contacts"}"
        )
    }
}
