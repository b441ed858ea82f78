/*
 * Click action that opens a contact's detail screen: it stores the contact in the current back
 * stack entry's arguments under the key "contact", then navigates to the detail route with the
 * contact id appended after a slash.
 */
package com.selderia.mobile.presentation.ui.screens

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import contact.dto.Contact
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class NavigateToContactAction(
    private val navHostController: NavHostController,
    private val contact: Contact
) : Function0<Unit> {
    // Function0
    override fun invoke() {
        val currentBackStackEntry: NavBackStackEntry? =
            navHostController.currentBackStackEntry
        // With no current entry or no arguments bundle the contact is not stored, but the
        // navigation below still runs.
        if (currentBackStackEntry != null) {
            val arguments: Bundle? = currentBackStackEntry.arguments
            if (arguments != null) {
                arguments.putParcelable("contact", this.contact)
            }
        }
        this.navHostController.navigate(
            NavigationRoutes.ContactDetailRoute.route + "/" + this.contact.id
        )
    }
}
