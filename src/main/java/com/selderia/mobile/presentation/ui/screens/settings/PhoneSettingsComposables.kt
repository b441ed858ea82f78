/*
 * Supplies the phone channel settings screen's title, back icon and top-bar slot as composable
 * lambda values on one object. The title is a hard-coded text, not a string resource, so it is not
 * localised. The back arrow is 24dp and tinted with the theme's primary colour.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

internal object PhoneSettingsComposables {

    val settingsTitle: @Composable () -> Unit = {
        Text(
            text = "Phone Channel Settings",
            style = MaterialTheme.typography.h2
        )
    }

    val settingsBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * The RowScope receiver lets this lambda fill a row-based top-bar slot. Because it draws
     * nothing, the bar shows no extra buttons.
     */
    val topBarContent: @Composable RowScope.() -> Unit = {
        // Phone settings have simple top bar without additional actions
    }
}
