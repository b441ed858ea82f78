/*
 * Draws the settings list rows. SettingsRow lays out an icon, a gap and a title in one clickable
 * row. The ImageVector overload turns its vector into a painter and delegates, so both overloads
 * share one layout. SettingsToggleRow renames the parameters of SettingsSwitchRow.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/**
 * One tappable settings entry: an icon followed by its title; the whole row runs onClick.
 */
@Composable
fun SettingsRow(
    title: String,
    icon: Painter,
    color: Color = MaterialTheme.colors.primary,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the tap area and ripple cover the padding too, and
    // fillMaxWidth makes the whole width tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon gets no content description, so accessibility services announce the row by its
        // title text only.
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = title, style = MaterialTheme.typography.body1)
    }
}

/**
 * Same row for a vector icon.
 */
@Composable
fun SettingsRow(
    title: String,
    icon: ImageVector,
    color: Color = MaterialTheme.colors.primary,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // rememberVectorPainter keeps the painter across recompositions for the same vector, so the
    // row is not rebuilt from the vector on every pass.
    SettingsRow(title = title, icon = rememberVectorPainter(icon), color = color, modifier = modifier, onClick = onClick)
}

/**
 * Switch row under the names checked / onCheckedChange.
 */
@Composable
fun SettingsToggleRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) = SettingsSwitchRow(title = title, checked = checked, onECheckedChange = onCheckedChange)
