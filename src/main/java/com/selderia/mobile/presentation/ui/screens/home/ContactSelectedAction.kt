/*
 * Navigates to a contact's detail route when a contact is chosen, using the contact's id as the
 * last path segment.
 */
package com.selderia.mobile.presentation.ui.screens.home

import contact.dto.Contact
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class ContactSelectedAction(private val navHostController: NavHostController) : (Contact) -> Unit {
    override fun invoke(item: Contact) {
        // Puts the contact into the current entry's arguments first; nothing is stored if there is
        // no entry or no arguments.
        navHostController.currentBackStackEntry?.arguments?.putParcelable("contact", item)
        navHostController.navigate(NavigationRoutes.ContactDetailRoute.route + "/" + item.id)
    }
}
