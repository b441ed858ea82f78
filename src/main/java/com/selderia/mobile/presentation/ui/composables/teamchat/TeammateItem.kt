/*
 * Renders one teammate as a tappable row. It shows a 48 dp avatar built from the teammate's names,
 * avatar image and connection flag, then a 10 dp gap, then the full name.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.shared.UserAvatar
import models.Teammate

@Composable
fun TeammateItem(teammate: Teammate, onClick: () -> Unit) {
    Row(
        modifier =
            Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            UserAvatar(
                firstName = teammate.firstname,
                lastname = teammate.lastname,
                imageUrl = teammate.avatar,
                size = 48.dp,
                isConnected = teammate.isConnected,
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // Weight 1 with fill true gives the name all width left after the avatar and gap, so a
        // long name wraps inside that space instead of widening the row.
        Text(
            text = teammate.fullName,
            modifier = Modifier.weight(1.0F, true),
            style = MaterialTheme.typography.body1,
        )
    }
}
