/*
 * Callback that puts the contact, its details and the from-conversation flag into the current back
 * stack entry's arguments bundle, then navigates to the contact detail route.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import contact.dto.Contact
import contact.dto.ContactDetails

internal class NavigateToContactAction2(
    private val navHostController: NavHostController,
    private val contact: Contact,
    private val contactDetails: ContactDetails,
    private val isFromConversation: Boolean,
) : () -> Unit {
    override fun invoke() {
        // With no current entry or no arguments bundle, the values are skipped but navigation
        // still happens, so the keys must be read as optional, using these exact literal strings.
        val bundle = navHostController.currentBackStackEntry?.arguments
        bundle?.apply {
            putParcelable("contact", contact)
            putParcelable("contactDetails", contactDetails)
            putBoolean("from conversation", isFromConversation)
        }
        navHostController.navigate(NavigationRoutes.ContactDetailRoute.route)
    }
}
