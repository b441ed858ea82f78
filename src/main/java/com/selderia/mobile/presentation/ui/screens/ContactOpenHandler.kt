/*
 * Opens a contact's detail screen by storing the contact in the current back stack entry's
 * arguments and appending its id to the route.
 */
package com.selderia.mobile.presentation.ui.screens

import android.os.Bundle
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import contact.dto.Contact
import kotlin.jvm.internal.Lambda

class ContactOpenHandler(
    private val navHostController: NavHostController
) : Lambda<Unit>(1), Function1<Contact, Unit> {
    override fun invoke(item: Contact) {
        // This is a string comparison: an id of "0" does nothing, while "12" navigates because it
        // sorts after "0".
        if (item.id.compareTo("0") > 0) {
            val arguments: Bundle? = navHostController.currentBackStackEntry?.arguments
            // When the current entry has no arguments bundle, the contact is not stored, but
            // navigation still happens.
            arguments?.putParcelable("contact", item)
            navHostController.navigate(NavigationRoutes.ContactDetailRoute.route + "/" + item.id)
        }
    }
}
