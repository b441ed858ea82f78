/*
 * Holds composable content lambdas as single shared instances, so screens pass the same lambda
 * objects on every recomposition. Their labels are looked up from string resources by id.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object ScreenLambdas {
    /**
     * Title text in the theme's h2 typography style.
     */
    internal val TitleText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = 2131886844),
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * Add icon tinted white, with content description "add".
     */
    val AddIcon: @Composable () -> Unit = {
        androidx.compose.material.Icon(Icons.Filled.Add, "add", tint = Color.White)
    }
    /**
     * The RowScope receiver lets this lambda fill a Material Button content slot.
     */
    val ButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886665),
        )
    }

    /**
     * Subtitle text in the theme's body1 style.
     */
    val SubtitleText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = 2131886446),
            style = MaterialTheme.typography.body1,
        )
    }
    /**
     * Nests its own Row so the untinted add icon and the label sit 8 dp apart and are centred
     * vertically.
     */
    val AddButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.material.Icon(Icons.Filled.Add, "add")
            Text(
                stringResource(2131886294),
            )
        }
    }
}
