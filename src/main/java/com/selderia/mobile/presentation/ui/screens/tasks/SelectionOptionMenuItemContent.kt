/*
 * Draws one user option as a full-width, vertically centred row. The row shows an avatar of size
 * 24, built from the user's first name, last name and avatar image, and then the display name in
 * caption style. The two are spaced 8 dp apart.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.unit.dp
import app.model2.User
import com.selderia.mobile.presentation.ui.composables.Avatar

/**
 * This class implements no function type. Callers use it through its RowScope.invoke operator,
 * which has to be called inside a RowScope.
 */
class SelectionOptionMenuItemContent(private val option: User) :
    Any() {
    @androidx.compose.runtime.Composable
    operator fun RowScope.invoke() {
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            with(option) {
                Avatar(
                    firstName = firstName,
                    lastName = lastName,
                    imageUrl = avatar,
                    size = 24f
                )

                androidx.compose.material.Text(
                    text = displayName,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}
