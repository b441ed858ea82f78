/*
 * Builds a query-string route to the contact screen from the view model's current channel, then
 * navigates there. The channel id is added on every call; the id and the selected channel's
 * details are added only when type is "contacts".
 */
package com.selderia.mobile.presentation.ui.screens

import android.net.Uri
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

internal class OpenConversationAction(
    private val navHostController: NavHostController,
    private val conversationViewModel: ConversationViewModel,
    private val type: String,
    private val id: String,
) : Function0<Unit> {
    override fun invoke() {
        val conversationRoute = NavigationRoutes.ContactRoute.route
        val channelId = conversationViewModel.currentInteractionChannelId
        // A null channel id is sent as -1, so channel_id is present in every route.
        val channelIdParam = if (channelId == null) "?channel_id=-1" else "?channel_id=$channelId"
        val allContactAllotmentParam =
            when {
                type == "contacts" -> {
                    val channel = conversationViewModel.selectedChannel.value
                    // The channel value is URI-encoded, with null turned into an empty string;
                    // with no selected channel, both channel parameters are left out.
                    val channelParams =
                        if (channel != null) {
                            "&channel_value=" + Uri.encode(channel.channelValue ?: "") + "&channel_type=" + channel.channelType
                        } else {
                            ""
                        }
                    "&id=$id$channelParams"
                }
                else -> ""
            }
        // Example: channel id 7, type "contacts", id "42" and a channel with value "a b" and type
        // T give the contact route plus "?channel_id=7&id=42&channel_value=a%20b&channel_type=T".
        val finalRoute = conversationRoute + channelIdParam + allContactAllotmentParam
        navHostController.navigate(finalRoute)
    }
}
