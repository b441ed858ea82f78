package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object ScreenComposables {
    /**
     * Each field holds its lambda once, so every call site reuses the same instance.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        // The icon is drawn unspecified-tinted with the given content description.
        Icon(painterResource(2131231076), "Nimbo Support", tint = Color.Unspecified)
    }
    @JvmField
    var lambda2: @Composable RowScope.() -> Unit = {
        // The label colour comes from the theme colours, so it follows theme changes.
        Text(stringResource(2131886331), color = MaterialTheme.colors.primary)
    }
    @JvmField
    var lambda3: @Composable () -> Unit = {
        Text(
            stringResource(2131886938),
            modifier = Modifier.fillMaxWidth(1.0f),
            style = MaterialTheme.typography.h2,
        )
    }
    @JvmField
    var lambda4: @Composable () -> Unit = {
        // Column wrapping the text
        Column(modifier = Modifier.fillMaxWidth(1.0f)) {
            Text(
                stringResource(2131886333),
                modifier = Modifier.fillMaxWidth(1.0f),
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface.copy(alpha = 0.7f)),
            )
        }
    }
}
