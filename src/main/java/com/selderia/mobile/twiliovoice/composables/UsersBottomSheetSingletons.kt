/*
 * Holds two composable lambdas created once and shared, a title text and a close icon, both styled
 * from the current MaterialTheme; DismissableDialogContent uses the icon as its button content.
 */
package com.selderia.mobile.twiliovoice.composables

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selderia.mobile.R

internal object UsersBottomSheetSingletons {
    // Dialog title
    val lambda1: @Composable () -> Unit = { Text("Transfer Call", style = MaterialTheme.typography.h2) }

    // Close icon shown inside the dismiss button
    val lambda2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.close), "close", tint = MaterialTheme.colors.primary)
    }
}
