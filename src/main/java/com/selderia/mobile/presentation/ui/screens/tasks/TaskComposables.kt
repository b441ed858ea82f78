/*
 * Provides slot content for the task screens as composable lambda values, which are resolved
 * against the current theme and resources each time they are composed. The RowScope-typed labels
 * fit button content slots, and actionIconButton serves as the retry button content in
 * TaskDetailsContent.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

object TaskComposables {
    val headerText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.tasks),
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * Back arrow fixed at 24dp and tinted with the theme's primary color.
     */
    val backIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary,
        )
    }

    /**
     * Cancel label in gray at semibold weight; the confirm label below uses the same weight with
     * the default color.
     */
    val outlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_cancel),
            color = AppColors.gray,
            fontWeight = FontWeight.SemiBold,
        )
    }

    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_confirm),
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Muted caption drawn at 40 percent alpha of the onSurface color.
     */
    val disabledSubtitleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.cancel_transaction_restricted_message),
            style =
                MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
                ),
        )
    }

    /**
     * Refresh icon with a localized retry description; the Unspecified tint keeps the drawable's
     * own colors.
     */
    val actionIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = stringResource(R.string.retry),
            tint= Color.Unspecified
        )
    }
}
