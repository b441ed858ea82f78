/*
 * Holds reusable composable lambdas for a confirmation dialog: a gray back icon and the labels of
 * a secondary and a tertiary button. The two label lambdas take a RowScope receiver, so they fit
 * where a Material button expects its row content.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import com.selderia.mobile.R

object ConfirmDialogComposables {
    /**
     * The gray tint is used instead of a theme color. The lambda has no receiver, so it fits any
     * plain composable slot.
     */
    val backIconDisabled = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = Color.Gray
        )
    }
    /**
     * The label is read from string resources during composition, so it follows the current
     * locale.
     */
    val secondaryButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.conversation_confirm_cancel))
    }
    val tertiaryButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.conversation_save_changes))
    }
}
