/*
 * Draws the conversation top bar: a back button that calls onBackPressed, the teammate's avatar
 * with connection status, and their full name. Every teammate field is optional, so the bar
 * renders even while the teammate is still null.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.material.MaterialTheme
import android.util.Log
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.shared.UserAvatar
import models.Teammate

private const val TAG = "TeamChatConversationScreenHeaderCom"

@Composable
fun Header(user: Teammate?, onBackPressed: () -> Unit) {
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.background
    ) {
        IconButton(onClick = { onBackPressed() }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
        // This runs on every recomposition of the bar, not only when the connection status
        // changes.
        Log.d(TAG, "isConnected ${user?.isConnected}")
        // With a null user the avatar still renders, getting empty names, a null imageUrl and
        // isConnected false.
        UserAvatar(
            modifier = Modifier.size(32.dp),
            firstName = user?.firstname ?: "",
            lastname = user?.lastname ?: "",
            imageUrl = user?.avatar,
            isConnected = user?.isConnected ?: false
        )
        // A null user or null fullName shows an empty title rather than hiding the text.
        Text(
            text = user?.fullName ?: "",
            style = MaterialTheme.typography.h2,
            modifier = Modifier.padding(start = 7.dp)
        )
    }
}
