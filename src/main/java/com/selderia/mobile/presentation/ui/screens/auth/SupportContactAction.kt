package com.selderia.mobile.presentation.ui.screens.auth

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import contact.dto.ContactDetails

internal class SupportContactAction(
    private val yobiSupport: ContactDetails?,
    private val navHostController: NavHostController,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // A null support contact, or one without channels, means there is no destination, so a
        // toast is shown instead of navigating.
        if (yobiSupport != null && yobiSupport.channels.any()) {
            Log.d("MainDrawer", yobiSupport.contactId.toString())
            // The route is the contact route, then the contact id, then a value derived from the
            // contact's channels; all three must match the registered route pattern.
            navHostController.navigate(
                route = "${NavigationRoutes.ContactRoute.route()}/contacts/${yobiSupport.contactId}/${
                    yobiSupport.channels.first()
                        .getChannelValue()
                }",
                navOptions = null,
                navigatorExtras = null,
            )
        } else {
            // Handle case where the support contact is not found
            Toast.makeText(context, "No Acme Support Contact was found!", Toast.LENGTH_SHORT).show()
        }
    }
}
