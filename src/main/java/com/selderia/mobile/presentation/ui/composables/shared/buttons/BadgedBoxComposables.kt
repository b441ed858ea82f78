/*
 * Holds a reusable badged-box content lambda that draws the notification bell drawable tinted with
 * the theme's primary color, for callers to pass as a badged box's content.
 */
package com.selderia.mobile.presentation.ui.composables.shared.buttons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selderia.mobile.R

object BadgedBoxComposables {
    val badgedBoxContent: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_notifications),
            contentDescription = "Notification bell",
            tint = MaterialTheme.colors.primary
        )
    }
}
