/*
 * Holds three prebuilt composable lambdas as fields of a singleton object, so each is created once
 * and can be passed wherever a composable slot is expected: a back-arrow icon, a Save label, and a
 * row showing a plus icon, a gap and an add-time-slot label.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object BusinessHoursComposables {
    @JvmField
    val lambda_1: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(id = R.string.back_accessibility_button_description),
                tint = MaterialTheme.colors.primary,
            )
        }

    /**
     * The RowScope receiver means this lambda can only be invoked where a row scope is available;
     * it adds just the label.
     */
    @JvmField
    val lambda_2: @Composable (RowScope.() -> Unit) =
        {
            Text(text = "Save")
        }

    /**
     * The enclosing row lays the children out left to right: an 18 dp plus icon, a fixed 12 dp
     * gap, then the label in h3 recoloured to the primary colour so it matches the icon tint.
     */
    @JvmField
    val lambda_3: @Composable (RowScope.() -> Unit) =
        {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "add",
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colors.primary,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "Add another time slot",
                style = MaterialTheme.typography.h3.copy(color = MaterialTheme.colors.primary),
            )
        }
}
