/*
 * Groups composable lambdas for the new message screen: a title, a back icon, a confirm button
 * label and a close icon. Both icons are 24 dp and tinted with the theme's primary color. The
 * texts come from string resources. All of them resolve theme and locale each time they are
 * composed.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import com.selderia.mobile.R

object NewMessageComposables {
    val titleText: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.utility_verification_title1),
            style = MaterialTheme.typography.h2,
        )
    }
    /**
     * Uses the same drawable and size as ConfirmDialogComposables.backIconDisabled, but is tinted
     * with the primary color instead of gray.
     */
    val backIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * The RowScope receiver matches a Material button's content slot.
     */
    val confirmButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.conversation_confirm))
    }

    /**
     * Declared without an explicit type, so it is inferred as a composable lambda with no
     * receiver.
     */
    val closeIcon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }
}
