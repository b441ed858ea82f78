/*
 * Singleton of composable lambdas for the timezone picker: a title text, a back arrow whose
 * description comes from a string resource, and a row-scoped Save label.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

object SelectTimezoneComposables {
    @JvmField
    val lambda_1: @Composable (() -> Unit) =
        {
            Text(text = "Select a Timezone")
        }

    /**
     * No size modifier is given, so the icon uses Icon's default size; the tint follows the
     * theme's primary colour.
     */
    @JvmField
    val lambda_2: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(id = R.string.back_accessibility_button_description),
                tint = MaterialTheme.colors.primary,
            )
        }

    /**
     * Row-scoped, so it can only be called with a RowScope receiver.
     */
    @JvmField
    val lambda_3: @Composable (RowScope.() -> Unit) =
        {
            Text(text = "Save")
        }
}
