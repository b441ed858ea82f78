/*
 * Shows a text label naming the compose mode the user would switch to, based on the view model's
 * current mode.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.teamchat.ComposeMode
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

@Composable
fun RowScope.SwitchInputModeButton(
    teamChatConversationViewModel: TeamChatConversationViewModel
) {
    val modifier = Modifier.padding(vertical = 6.dp)
    // Only VOICE yields "Switch to Text"; any other mode value yields "Switch to Voice". The label
    // is plain text with vertical padding and no click handling of its own.
    Text("Switch to ${if (teamChatConversationViewModel.getComposeMode().value == ComposeMode.VOICE) "Text" else "Voice"}", modifier = modifier, style = MaterialTheme.typography.body2) // Switch button to toggle voice or text mode
}
