/*
 * Renders one user invitation as a tinted row with an avatar, the invitee's username and role, and
 * an overflow menu. Two remembered flags drive the UI: one opens the dropdown, the other shows a
 * confirmation dialog. Picking delete in the menu only opens the dialog, and onDeleteClicked runs
 * once the user confirms there. Resend calls onResendInvite straight from the menu, and both menu
 * actions close the menu first.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.theme.Red500
import app.channel.UserInvitation

@Composable
fun UserInvitationItem(
    modifier: Modifier = Modifier,
    userInvitation: UserInvitation,
    onDeleteClicked: () -> Unit,
    onResendInvite: () -> Unit,
) {
    // Whether the overflow dropdown is open; remembered so it survives recomposition, but it
    // resets to false if the item leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    var isShowDeleteDialog by remember { mutableStateOf(false) }

    // The dialog is composed only while this flag is set; dismissing it by tapping outside or
    // pressing back clears the flag, just as Cancel does.
    if (isShowDeleteDialog) {
        AlertDialog(
            onDismissRequest = { isShowDeleteDialog = false },
            buttons = {
                Row(
                    modifier = Modifier.padding(24.dp, 24.dp, 24.dp, 24.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Both buttons take weight 1f, so they split the width left after the 8 dp
                    // spacer equally.
                    TextButton(
                        onClick = { isShowDeleteDialog = false },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(R.string.cancel_button))
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The callback runs before the flag is cleared, both in the same click, so the
                    // dialog disappears on the next recomposition.
                    Button(
                        onClick = {
                            onDeleteClicked()
                            isShowDeleteDialog = false
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Red500),
                    ) {
                        Text(stringResource(R.string.delete))
                    }
                }
            },
            title = {
                Text(stringResource(R.string.delete_invitation_title))
            },
            text = {
                Text(stringResource(R.string.delete_invitation_message))
            },
        )
    }

    // Padding is applied twice: the outer 16/8 dp sits outside the tinted background as a margin,
    // while the inner 16 dp start padding sits inside it, insetting the avatar from the tinted
    // edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(MaterialTheme.colors.secondary.copy(alpha = 0.05f), MaterialTheme.shapes.small)
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(
            size = 36f,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column whatever width the avatar, spacer and menu button
        // leave, which keeps the menu button at the end of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 16.dp),
        ) {
            Text(text = userInvitation.username, style = MaterialTheme.typography.h3)
            Text(text = userInvitation.userRole, style = MaterialTheme.typography.caption)
        }
        // The Box anchors the DropdownMenu to the icon button, so the menu opens at the button's
        // position.
        Box {
            IconButton(onClick = { expanded = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(MaterialTheme.colors.surface, RectangleShape),
            ) {
                // Closes the menu before raising the dialog, so the two are never shown together.
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        isShowDeleteDialog = true
                    },
                ) {
                    Text(stringResource(R.string.delete))
                }
                // Resend acts at once with no confirmation step, unlike delete.
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        onResendInvite()
                    },
                ) {
                    Text(stringResource(R.string.resend_invite))
                }
            }
        }
    }
}
