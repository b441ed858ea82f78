package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import contact.dto.Contact

class ContactClickNavigation(
    private val navHostController: NavHostController,
) : (Contact) -> Unit {
    /**
     * The contact is written into the current entry's arguments before navigating, so the detail
     * screen can read it from the previous entry.
     */
    override fun invoke(contact: Contact) {
        // Set the contact as a parcelable in the back stack entry arguments
        navHostController.currentBackStackEntry?.arguments?.putParcelable(
            "contact",
            contact,
        )

        // Navigate to contact detail route
        val route =
            "${NavigationRoutes.ContactDetailRoute.route()}/${contact.id}"
        // The contact id is appended as a path segment after the detail route.
        navHostController.navigate(route)
    }
}
