/*
 * Opens a conversation with the first contact in yobiSupport, or shows a short toast when that
 * isn't possible.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.app.Activity
import android.widget.Toast
import contact.dto.ContactDetails
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class OpenSupportContactAction(
    private val yobiSupport: List<ContactDetails>,
    private val navHostController: NavHostController,
    private val context: Activity,
) : () -> Unit {
    override fun invoke() {
        // Both the outer list and the first contact's channels are checked for emptiness
        // before navigating.
        if (yobiSupport.isNotEmpty() && yobiSupport.first().channels.any()) {
            // For example, contact id 42 with first channel value v gives the route
            // prefix/contacts/42/v. Any later contacts or channels are ignored.
            navHostController.navigate(
                "${NavigationRoutes.ContactRoute.route}/contacts/" +
                    "${yobiSupport.first().contactId}/${yobiSupport.first().channels.first().value}"
            )
        } else {
            Toast.makeText(context, "No Acme Support Contact was found!", Toast.LENGTH_SHORT).show()
        }
    }
}
