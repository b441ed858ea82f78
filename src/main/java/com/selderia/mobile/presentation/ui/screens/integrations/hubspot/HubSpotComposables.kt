/*
 * Reusable composable slot contents for the HubSpot integration screen: a title, a back icon and
 * two button labels. Each reads its text or drawable from an Android resource ID and styles it
 * from MaterialTheme. They are stored as lambda fields, so callers pass them directly as slot
 * content.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable

internal object HubSpotComposables {
    val titleContent : @Composable () -> Unit = {
            Text(
                stringResource(2131886493),
                style = MaterialTheme.typography.h2
            )
        }

    /**
     * The literal BACK is the icon's content description, and the icon is tinted with the theme's
     * primary color.
     */
    val backIconContent : @Composable () -> Unit = {
            Icon(
                painterResource(2131230971),
                "BACK",
                tint = MaterialTheme.colors.primary
            )
        }

    /**
     * The RowScope receiver lets a Button take this lambda directly as its content.
     */
    val primaryButtonText : @Composable RowScope.() -> Unit = {
            Text(stringResource(2131886497))
        }

    val secondaryButtonText : @Composable RowScope.() -> Unit = {
            Text(stringResource(2131886429))
        }
}
