/*
 * Holds reusable composable lambdas for a settings screen and its confirmation dialog, covering
 * title text, back icons, button labels, a centered message and a check mark. Every property is a
 * lambda created once with the object, so callers can pass it straight into a slot parameter such
 * as a title, icon or button content. The label lambdas take a RowScope receiver to match the
 * content slot of Material3 buttons. Colors and typography are read from the Material 2
 * MaterialTheme, while Text, Icon and TextButton come from Material3.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

internal object SettingsComposables {
    /**
     * The title comes from a string resource, so it follows the device locale.
     */
    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.settings))
    }

    /**
     * A vector back arrow sized to 24dp and tinted with the theme's primary color; its content
     * description is fixed English text rather than a resource.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * The RowScope receiver lets this lambda be passed directly as a button's content.
     */
    val saveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Save")
    }

    /**
     * Keeps body2 and overrides only the color, using the theme's secondary color.
     */
    val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "OK", style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondary))
    }

    /**
     * Filling the width is what lets TextAlign.Center center the message across the dialog, and
     * the 10dp vertical padding sets it apart from the items above and below.
     */
    val bodyText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        )
    }

    /**
     * The full-width Box centers the 48dp check icon horizontally.
     */
    val checkItemBox: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_check_circle_24),
                contentDescription = "check",
                modifier = Modifier.size(48.dp),
                tint = AppColors.green
            )
        }
    }

    /**
     * Has the same content as okButtonLabel and is the label that contentRow uses.
     */
    val confirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "OK", style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondary))
    }

    val contentRow: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(8.dp)) {
            // Clicking does nothing because EmptyAction2 is a no-op, and the button spans the
            // width of the padded row.
            TextButton(onClick = EmptyAction2, modifier = Modifier.fillMaxWidth(), content = confirmButtonLabel)
        }
    }

    val bodyTextAlt: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        )
    }

    val checkItemRow: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_check_circle_24),
                contentDescription = "check",
                modifier = Modifier.size(48.dp),
                tint = AppColors.green
            )
        }
    }

    /**
     * Shows the same settings title as titleText but applies the body1 style explicitly.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.settings), style = MaterialTheme.typography.body1
        )
    }

    /**
     * Draws the back arrow from a drawable resource with no size modifier, so its size is left to
     * Icon's default, unlike backIcon.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.baseline_arrow_back_24),
            contentDescription = "back",
            tint = MaterialTheme.colors.primary
        )
    }
}
