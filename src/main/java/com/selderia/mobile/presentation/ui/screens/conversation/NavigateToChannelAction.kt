/*
 * Navigates to the conversation route with the channel's value, type and name as query parameters,
 * after first flagging the current back stack entry.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import android.net.Uri
import app.model.ChannelType
import androidx.navigation.NavHostController as NavigateKt
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class NavigateToChannelAction(
    private val navHostController: NavigateKt,
    private val channelValue: String,
    private val channelType: ChannelType?,
    private val channelName: String,
) : () -> Unit {
    override fun invoke() {
        // This runs before navigate so the flag lands on the entry being left rather than the new
        // one. If there is no current entry or its arguments are null, the flag is silently
        // skipped.
        navHostController.currentBackStackEntry?.arguments?.putBoolean("from conversation", true)
        // A null channelType puts the literal text "null" into channel_type. Channel value and
        // name are URL-encoded.
        navHostController.navigate(
            "${NavigationRoutes.ConversationRoute.route()}?channel_value=${Uri.encode(channelValue)}" +
                "&channel_type=${channelType?.value}&channel_name=${Uri.encode(channelName)}",
        )
    }
}
