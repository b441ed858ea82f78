/*
 * Lays out an error message in the theme's error colour next to a text button that calls onClick.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    errorMessage: String = stringResource(id = 2131886819),
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = errorMessage,
            modifier = Modifier.weight(1f).padding(start = 16.dp),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error),
        )
        TextButton(
            onClick = onClick,
        ) {
        }
    }
}
