/*
 * Provides the label for the banner's "See more" button as a stored composable lambda, which
 * ShowWarningBanner passes as the TextButton content only when seeMoreEnabled is true.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.show24hourserror

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.selderia.mobile.R

/**
 * Holds the content of the "See more" button shown by [ShowWarningBanner].
 */
internal object Show24HourErrorComposables {
    /**
     * Runs in the button's RowScope and reads the string resource and theme at composition, so the
     * label follows the current locale and colors; the bold, underlined primary-colored style
     * makes it look like a link.
     */
    val lambda1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.message_about_24_hours_time_window),
                modifier = Modifier,
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Center,
                style =
                    MaterialTheme.typography.overline.copy(
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                    ),
            )
        }
}
