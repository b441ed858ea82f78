/*
 * Draws one dropdown edit row: a 24dp icon tinted with the theme's primary colour, a 16dp gap,
 * then a single-line caption label. One string resource serves as both the label and the icon's
 * content description. TaskComposables.lambda_3 calls the shared INSTANCE, and the RowScope
 * argument goes unused.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class DropdownEditItemLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Unlike the delete row, this icon takes the primary colour tint rather than keeping
            // its own colours.
            Icon(
                painterResource(2131231024),
                stringResource(2131886341),
                Modifier.size(24.dp),
                tint = MaterialTheme.colors.primary
            )
            Spacer(Modifier.width(16.dp))
            Text(
                stringResource(2131886341),
                Modifier.padding(vertical = 5.dp),
                maxLines = 1,
                style = MaterialTheme.typography.caption
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DropdownEditItemLambda()
    }
}
