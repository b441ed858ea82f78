/*
 * Navigates to contact detail by joining the contact route, contact id and phone number into one
 * route string.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import contact.dto.AllChannelsContact

class ContactDetailNavigationLambda(
    private val navHostController: NavHostController,
    private val contact: AllChannelsContact,
) : Function0<Unit> {
    override fun invoke() {
        // With contactId 7 and phoneNumber 555, the path appended to the route prefix is
        // "/contacts/7/555".
        navHostController.navigate(
            NavigationRoutes.ContactRoute.route + "/contacts/" + contact.contactId + "/" + contact.phoneNumber,
        )
    }
}
