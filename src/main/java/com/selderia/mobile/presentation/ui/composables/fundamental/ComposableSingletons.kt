/*
 * Holds shared composable lambdas for this package: one renders an empty Text, and the other draws
 * the back icon that NavigationIconLambda places inside its IconButton.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ComposableSingletons {

    /**
     * Renders an empty string, with the remaining arguments left as defaults.
     */
    val lambda_1: @Composable () -> Unit = {
        Text("")
    }

    /**
     * Draws a 24dp icon from a drawable resource with the content description "back", tinted with
     * the theme's primary color.
     */
    val lambda_2: @Composable () -> Unit = {
        val modifier = Modifier.size(24.dp)
        Icon(
            painterResource(2131230971),
            "back",
            modifier,
            MaterialTheme.colors.primary
        )
    }
}
