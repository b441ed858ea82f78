/*
 * Draws one dropdown delete row: a 24dp icon, a 16dp gap, then a single-line caption label with
 * 5dp vertical padding. The RowScope argument is not used, since the body opens its own full-width
 * Row. TaskComposables.lambda_4 calls the single shared INSTANCE rather than creating new objects.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class DropdownDeleteItemLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Color.Unspecified as tint leaves the painter's own colours untouched instead of
            // tinting it with the content colour.
            Icon(painterResource(2131231018), "delete", Modifier.size(24.dp), tint = Color.Unspecified)
            Spacer(Modifier.width(16.dp))
            Text(
                stringResource(2131886306),
                Modifier.padding(vertical = 5.dp),
                maxLines = 1,
                style = MaterialTheme.typography.caption
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DropdownDeleteItemLambda()
    }
}
