/*
 * Shows a full-width logout row that calls onLogoutClick only after the user confirms in a dialog.
 * A remembered boolean decides whether the dialog is shown. Tapping the row sets it to true. Every
 * way out of the dialog (confirm, cancel or dismissing it) sets it back to false.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.Blue

@Composable
fun LogoutButton(onLogoutClick: () -> Unit) {
    // Remembered so the flag survives recomposition. It is not saved across configuration changes,
    // so recreating the activity closes an open dialog.
    val openDialog = remember {
        mutableStateOf(false)
    }

    // The background is onBackground at 5 percent alpha, a faint tint that follows the theme.
    // Clickable comes before padding, so the vertical padding is part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = MaterialTheme.colors.onBackground.copy(0.05f),
                shape = RectangleShape,
            )
            .clickable {
                openDialog.value = true
            }
            .padding(
                vertical = dimensionResource(R.dimen.spacing_08),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the label all the width the 20dp icon leaves, which pushes the icon to
        // the end of the row.
        Text(
            text = stringResource(R.string.logout),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.h3.copy(Blue),
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_logout),
            contentDescription = "logout",
            modifier = Modifier.size(20.dp),
            tint = Blue,
        )
    }

    // Asks for confirmation before logging out
    if (openDialog.value) {
        // The dialog is composed only while openDialog is true, so hiding it always means setting
        // the flag to false.
        AlertDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        openDialog.value = false
                        onLogoutClick()
                    },
                ) {
                    // The confirm click hides the dialog first and then calls onLogoutClick, the
                    // only place that callback runs.
                    Text(text = stringResource(R.string.logout))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        openDialog.value = false
                    },
                ) {
                    // Cancel only hides the dialog, the same as onDismissRequest, which fires on a
                    // back press or a tap outside.
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(R.string.logout_confirmation))
            },
        )
    }
}
