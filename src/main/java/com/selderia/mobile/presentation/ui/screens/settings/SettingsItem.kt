/*
 * Bundles the inputs of one settings row and passes them to SettingsRow when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class SettingsItem(
    private val iconTint: Long,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val imageVector: ImageVector,
    private val title: String
) {

    /**
     * toULong() feeds Color's packed-value constructor, so iconTint must hold encoded Color bits,
     * such as Color.value.toLong(), not an ARGB integer.
     */
    @Composable
    operator fun invoke() =
        SettingsRow(title = title, icon = imageVector, color = Color(iconTint.toULong()), modifier = modifier, onClick = onClick)
}
