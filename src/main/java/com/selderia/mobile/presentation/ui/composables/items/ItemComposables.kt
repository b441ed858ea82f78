/*
 * Holds ready-made composable lambdas as values on one object, so callers can pass them as content
 * slots instead of writing the same text and icon layouts inline. Lambdas typed RowScope.() ->
 * Unit can only run inside a row scope, such as the content slot of a Material button. The plain
 * () -> Unit ones fit any composable slot, such as a dialog title, body or icon. Every lambda
 * reads strings through stringResource or typography through MaterialTheme, so it must run during
 * composition and shows whatever the current locale and theme provide.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

// Shared composable content blocks for buttons, dialogs and menu items
object ItemComposables {
    /**
     * A plain delete label; the RowScope receiver only limits where it can be invoked, since the
     * body uses nothing from the row.
     */
    val lambda1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.delete),
            )
        }

    val lambda2: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.untypical),
            )
        }

    /**
     * Filling the width and centering the text alignment puts the title in the middle of its slot,
     * with 24dp of space above and below.
     */
    val lambda3: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.apn),
                modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = 24.dp),
                style =
                MaterialTheme.typography.h2.copy(
                    textAlign = TextAlign.Center,
                ),
            )
        }

    /**
     * The text fills the Box width, so its horizontal centering comes from textAlign rather than
     * from the Box alignment.
     */
    val lambda4: @Composable () -> Unit =
        {
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.fill_in_the_details_of_the_receiving_account),
                    modifier =
                    Modifier
                        .fillMaxWidth(1f),
                    style =
                    MaterialTheme.typography.body2.copy(
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }

    val lambda5: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.Menu,
                contentDescription = "menu",
            )
        }

    /**
     * The icon and the label sit side by side in the row, and the 16dp start padding is the gap
     * between them; the label is a literal string here, not a string resource.
     */
    val lambda6: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = "delete",
                tint = AppColors.red500,
            )
            Text(
                text = "Delete",
                style =
                MaterialTheme.typography.body2,
                modifier = Modifier.padding(start = 16.dp),
            )
        }

    /**
     * Shows a green edit pencil, while both its accessibility description and its visible label
     * come from R.string.save.
     */
    val lambda7: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = stringResource(R.string.save),
                tint = AppColors.green,
            )
            Text(
                text = stringResource(R.string.save),
                style =
                MaterialTheme.typography.body2,
                modifier = Modifier.padding(start = 16.dp),
            )
        }
}
