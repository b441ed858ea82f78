/*
 * Supplies the theme and dialog names the Zapier screen reads. AppTypography and AppColors.current
 * read the Material theme through composable getters. showConfirmDialog forwards the screen's
 * argument names to the shared dialog, and those named arguments match only that dialog, so the
 * call is not recursive.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.theme.AppColors

/*
 * The names the Zapier screen reads, joined to the theme and dialog that hold them.
 */

/** The current text styles (the Material typography of the app theme). */
internal object AppTypography {
    val current: Typography
        /**
         * A composable getter, so it can be read only during composition; it returns the nearest
         * MaterialTheme's typography.
         */
        @Composable get() = MaterialTheme.typography
}

/** The colours the Zapier screen reads from the current theme. */
internal class ScreenColorsCurrent(val primary: Color, val red500: Color)

internal val AppColors.current: ScreenColorsCurrent
    /**
     * Builds a new holder on each read. primary follows the current theme, while red500 is
     * AppColors' fixed colour in every theme.
     */
    @Composable get() = ScreenColorsCurrent(primary = MaterialTheme.colors.primary, red500 = AppColors.red500)

/** Confirm dialog under the names message / confirmText / cancelText / onConfirm / onCancel. */
@Composable
internal fun showConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = showConfirmDialog(
    onDismiss = onDismiss,
    title = title,
    phrase = message,
    positiveText = confirmText,
    negativeText = cancelText,
    positiveAction = onConfirm,
    negativeAction = onCancel,
)
