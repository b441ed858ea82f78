/*
 * Holds a reusable composable lambda that draws the search drawable as a small icon tinted with
 * the theme's primary color.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

internal object TagInputFieldHolder {
    /**
     * The modifier fixes the icon at 16 dp and adds no padding around it.
     */
    val lambda1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.search),
            contentDescription = "",
            modifier = Modifier.size(16.dp).padding(0.dp),
            tint = MaterialTheme.colors.primary
        )
    }
}
