/*
 * Holds a reusable composable lambda that draws the add drawable as an icon tinted with the
 * theme's primary color.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selderia.mobile.R

internal object AddTagIconHolder {
    /**
     * TagsList invokes this lambda inside its add IconButton.
     */
    val lambda1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.add),
            contentDescription = "add",
            tint = MaterialTheme.colors.primary
        )
    }
}
