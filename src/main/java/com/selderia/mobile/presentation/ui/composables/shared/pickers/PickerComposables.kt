/*
 * Holds two shared icon slots for picker fields: a placeholder and a trailing icon. Both keep
 * their drawable's own colors and carry an empty content description.
 */
package com.selderia.mobile.presentation.ui.composables.shared.pickers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
object PickerComposables {
    /**
     * Uses the Material AddCircle vector untinted, at whatever default size Icon gives it.
     */
    val placeholderContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.AddCircle,
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    /**
     * Loads the app drawable as a painter and fixes it at 16dp.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_icon),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
    }
}
