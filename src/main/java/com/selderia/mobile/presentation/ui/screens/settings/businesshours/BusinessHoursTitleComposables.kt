/*
 * Singleton of four reusable composable lambdas: a title text, a 24 dp primary-tinted back arrow,
 * and Save and Retry labels meant for row-scoped slots.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object BusinessHoursTitleComposables {
    /**
     * No style is passed, so the title takes whatever text style the surrounding slot provides.
     */
    @JvmField
    val lambda_1: @Composable (() -> Unit) =
        {
            Text(
                text = "Business Hours",
            )
        }

    /**
     * Unlike the back icons in the other files, this one uses a fixed content description and sets
     * an explicit 24 dp size.
     */
    @JvmField
    val lambda_2: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "back",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primary,
            )
        }

    @JvmField
    val lambda_3: @Composable (RowScope.() -> Unit) =
        {
            Text(text = "Save")
        }

    /**
     * Same shape as the Save label; only the text differs.
     */
    @JvmField
    val lambda_4: @Composable (RowScope.() -> Unit) =
        {
            Text(text = "Retry")
        }
}
