/*
 * Opens either a contact detail screen or an unclassified channel detail screen, chosen by the
 * type string. For contacts it first stores a "from conversation" flag in the saved state of the
 * current back stack entry, then navigates with the id as the path.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class OpenContactOrChannelAction(
    private val type: String?,
    private val id: String?,
    private val navHostController: NavHostController,
    private val channelPreferredName: String?,
    private val channelValue: String?,
    private val unclassifiedChannelId: String?,
) : Function0<Unit> {
    override fun invoke() {
        // When type is "contacts" but id is null, neither branch runs and the action does nothing.
        if (type == "contacts" && id != null) {
            // The flag goes into the entry being left, before navigate pushes the new one; if
            // there is no current entry, the safe calls skip it.
            navHostController.currentBackStackEntry?.savedStateHandle?.set("from conversation", true)
            navHostController.navigate(NavigationRoutes.ContactDetailRoute.withPath(id.toString()))
        } else if (type != "contacts") {
            // A null type also reaches this branch, and string templates turn any null field into
            // the text "null" inside the path.
            navHostController.navigate(NavigationRoutes.UnclassifiedChannelDetailRoute.withPath("$type", "$channelPreferredName", "$channelValue", "$unclassifiedChannelId"))
        }
    }
}
