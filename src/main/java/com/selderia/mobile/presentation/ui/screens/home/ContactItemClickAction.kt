/*
 * Navigates to a contact's detail route by appending the contact's id. Before that, it stores the
 * Contact under the "contact" key in the current back stack entry's arguments.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import contact.dto.Contact

class ContactItemClickAction(private val navHostController: NavHostController) : Function1<Contact, Unit> {
    override fun invoke(item: Contact) {
        // If there is no current entry or no arguments bundle, nothing is stored, but navigation
        // still happens.
        navHostController.currentBackStackEntry?.arguments?.putParcelable("contact", item)

        navHostController.navigate("${NavigationRoutes.ContactDetailRoute.route}/${item.id}")
    }
}
