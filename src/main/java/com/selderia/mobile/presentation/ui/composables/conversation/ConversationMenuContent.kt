/*
 * Builds two dropdown rows that each navigate to a contact screen, carrying the initial channel
 * value, type and name. The value and name are URI-encoded, while the type goes in as is. The
 * first row sends the three values as query parameters, and the second sends them as path
 * segments.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class ConversationMenuContent(
    private val navHostController: NavHostController,
    private val initialChannelValue: String,
    private val initialChannelType: String,
    private val initialChannelName: String
) {
    @Composable
    fun ColumnScope.invoke() {
        // Before navigating, the row marks the current back stack entry with "from conversation" =
        // true in its saved state; if there is no entry, nothing is marked.
        DropdownMenuItem(
            onClick = {
                navHostController.currentBackStackEntry?.savedStateHandle?.set(
                    "from conversation",
                    true
                )
                navHostController.navigate(
                    "${NavigationRoutes.AddContactRoute.route}?channel_value=${Uri.encode(initialChannelValue)}&channel_type=$initialChannelType&channel_name=${Uri.encode(initialChannelName)}"
                )
            },
            content = ContactDetailsDaoImpl.lambda5
        )
        Divider()
        // This row also marks the current back stack entry with "from conversation" before
        // navigating. Here the values go in as path segments in the order value, type, name.
        DropdownMenuItem(
            onClick = {
                navHostController.currentBackStackEntry?.savedStateHandle?.set(
                    "from conversation",
                    true
                )
                navHostController.navigate(
                    "${NavigationRoutes.SelectAContactRoute.route}/${Uri.encode(initialChannelValue)}/$initialChannelType/${Uri.encode(initialChannelName)}"
                )
            },
            content = ContactDetailsDaoImpl.lambda6
        )
    }
}
