/*
 * Holds two composable lambdas that draw search icons and can be passed into icon slot parameters.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object SearchBarComposables {
    /**
     * Draws the img_group drawable as a plain Image, so no tint is applied to it.
     */
    val lambda1: @Composable () -> Unit =
        {
            Image(painter = painterResource(id = R.drawable.img_group), contentDescription = "search_button")
        }

    /**
     * Draws the Material search icon at 24 dp in the theme's primary colour, with an empty content
     * description.
     */
    val lambda2: @Composable () -> Unit =
        {
            Icon(Icons.Default.Search, "", Modifier.size(24.dp), tint = MaterialTheme.colors.primary)
        }
}
