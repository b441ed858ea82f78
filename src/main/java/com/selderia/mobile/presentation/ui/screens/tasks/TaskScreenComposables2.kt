/*
 * Holds ready-made composable slot lambdas for the tasks screens: labels, icons and button
 * contents. Each one reads its text from string resources and its colors from MaterialTheme or
 * AppColors when it is invoked. Properties typed `@Composable () -> Unit` fill plain slots such as
 * titles or dialog text. Those typed `@Composable RowScope.() -> Unit` match the content slot of
 * Material buttons, which lay their children out in a row. The properties keep no state, and only
 * TaskFloatingButton uses another member, nesting PlaceholderImage. All of them can be invoked
 * only inside a composition.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

internal object TaskScreenComposables2 {
    val HeaderText: @Composable () -> Unit
        get() = { Text(text = stringResource(R.string.tasks)) }

    /**
     * The fixed 24dp size pins the icon regardless of the drawable's own size, and the tint
     * recolors it with the theme's primary color.
     */
    val CloseIcon: @Composable () -> Unit
        get() = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "close",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * The style sets no color, so the text takes the content color provided by the button that
     * hosts this slot.
     */
    val PlainTextButton: @Composable RowScope.() -> Unit
        get() = {
            Text(
                text = stringResource(R.string.task_action_cancel),
                style = MaterialTheme.typography.body2
            )
        }

    val EmptyTextButton: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(R.string.task_action_dismiss)) }

    val TextButtonLabel: @Composable RowScope.() -> Unit
        get() = { Text(text = stringResource(R.string.task_action_confirm)) }

    val SubtitleText: @Composable () -> Unit
        get() = {
            Text(
                text = stringResource(R.string.tasks_dialog_close_subtitle),
                style = MaterialTheme.typography.h5
            )
        }

    val EmptyText: @Composable () -> Unit
        get() = { Text(text = stringResource(R.string.tasks_empty_add_hint)) }

    val PlaceholderImage: @Composable () -> Unit
        get() = {
            Icon(
                imageVector = Icons.Filled.AddCircle,
                contentDescription = ""
            )
        }
    /**
     * The IconButton uses PlaceholderImage as its content and the shared NoOpAction object as its
     * click handler.
     */
    val TaskFloatingButton: @Composable () -> Unit
        get() = {
            IconButton(
                onClick = NoOpAction,
                content = PlaceholderImage
            )
        }

    /**
     * The inner Row centers the icon vertically against the h3 label. Without spacedBy, the icon
     * and text sit flush against each other.
     */
    val IconTextButton: @Composable RowScope.() -> Unit
        get() = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = androidx.compose.material.icons.Icons.Filled.Add,
                    contentDescription = "",
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    text = stringResource(R.string.task_action_add_another),
                    style = MaterialTheme.typography.h3
                )
            }
        }

    /**
     * fillMaxWidth stretches the row across the button. spacedBy puts an 8dp gap between the icon
     * and the text, and CenterVertically lines up the small icon with the text line.
     */
    val IconLabelButton: @Composable RowScope.() -> Unit
        get() = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // At 16dp the icon stays smaller than the h3 label. Its gray tint comes from
                // AppColors, not from the theme.
                Icon(
                    painter = painterResource(R.drawable.ic_save),
                    contentDescription = stringResource(R.string.tasks_dialog_close_subtitle),
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.grayOnSurface
                )
                Text(
                    text = stringResource(R.string.task_undo_action_start),
                    style = MaterialTheme.typography.h3
                )
            }
        }

    /**
     * Setting the color in the style overrides the button's content color, so the label always
     * uses the theme's secondary color.
     */
    val ColoredTextButton: @Composable RowScope.() -> Unit
        get() = {
            Text(
                text = stringResource(R.string.task_action_complete),
                style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondary)
            )
        }

    val BodyText: @Composable () -> Unit
        get() = {
            Text(
                text = stringResource(R.string.task_details_close_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            )
        }

    /**
     * The full-width Box with Center alignment places the 48dp green check in the middle of the
     * available width.
     */
    val CheckIconRow: @Composable () -> Unit
        get() = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = "check",
                    modifier = Modifier.size(48.dp),
                    tint = AppColors.green
                )
            }
        }
}
