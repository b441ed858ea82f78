/*
 * Composes the channels top bar. Its navigation click goes to the conversation route for the held
 * channel through NavigateToChannelAction, and ConversationLambdas.lambda_3 supplies the content.
 * All four constructor values pass through unchanged.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import A.ButtonScope
import app.model.ChannelType
import K.ChannelsTopBarComposables
import androidx.navigation.NavHostController as NavigateKt
import androidx.compose.runtime.Composable

internal class ConversationTopBarContent(
    private val navHostController: NavigateKt,
    private val channelValue: String,
    private val channelType: ChannelType?,
    private val channelName: String,
) {
    @Composable
    operator fun ButtonScope.invoke() {
        ChannelsTopBarComposables.TopBar(
            onNavigationIconClick = NavigateToChannelAction(navHostController, channelValue, channelType, channelName),
            content = ConversationLambdas.lambda_3,
        )
    }
}
