/*
 * Holds reusable composable lambdas as values on a singleton object, so screens can pass them
 * straight into slot parameters such as icon buttons, buttons and sheet rows. Each lambda looks up
 * its strings, drawables and theme values when it is composed, so it follows the current locale
 * and theme and keeps no state of its own. Lambdas typed with a RowScope receiver can only be
 * supplied where a Row-scoped slot is expected, such as button content.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

object MentionComposables {
    /**
     * Title shown above the mention type choices, in the h2 text style.
     */
    val headerText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.choose_mention_type),
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * Close glyph fixed at 24dp for the navigation slot; its content description is a literal
     * string, not a localized one.
     */
    val backIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.h,
        )
    }
    val actionIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_done_icon),
            contentDescription = stringResource(R.string.done_action),
            tint= MaterialTheme.colors.h
        )
    }

    /**
     * The body does not use the outer RowScope receiver itself; the nested Row supplies the scope
     * that the weight modifier below resolves against.
     */
    val mentionSheetContent: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.k,
            horizontalArrangement = Arrangement.g,
        ) {
            // Weight 1 gives the label all the width left after the unweighted arrow icon is
            // measured, which keeps the arrow at the trailing edge.
            Text(
                text = stringResource(2131886761),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.subtitle2,
            )
            // The fixed dark gray tint means this arrow does not change with the theme palette.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward_ios),
                contentDescription = "",
                tint = Color.DarkGray,
            )
        }
    }

    /**
     * Copies body2 and overrides only color, weight and alignment, so font size and family stay
     * those of body2.
     */
    val removeMentionButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.remove_mention),
            style =
                MaterialTheme.typography.body2.copy(
                    color = MaterialTheme.colors.h,
                    fontWeight = FontWeight.B,
                    textAlign = TextAlign.c,
                ),
        )
    }

    val outlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_cancel),
            color = AppColors.gray,
            fontWeight = FontWeight.A_3,
        )
    }

    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_confirm),
            fontWeight = FontWeight.A_3,
        )
    }

    /**
     * Caption style at 40 percent alpha gives the restriction message a muted look.
     */
    val disabledSubtitleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.cancel_transaction_restricted_message),
            style =
                MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.g.copy(alpha = 0.4f),
                ),
        )
    }

    /**
     * Unspecified tint draws the drawable in its own colors.
     */
    val retryIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = stringResource(R.string.retry),
            tint= Color.Unspecified
        )
    }

    /**
     * Sized to 16dp; the zero padding adds no space.
     */
    val addFileButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "",
            modifier = Modifier.size(16.dp).padding(0.dp),
            tint = MaterialTheme.colors.h,
        )
    }
}
