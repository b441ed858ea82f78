/*
 * Three fixed composables for a logout confirmation: two RowScope button labels and a plain title,
 * all with hard-coded text rather than string resources.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object LogoutConfirmDialogContent {

    val lambda1: @Composable RowScope.() -> Unit = {
            Text("Yes")
    }
    val lambda2: @Composable RowScope.() -> Unit = {
            Text("No")
    }
    val lambda3: @Composable () -> Unit = {
            Text("Confirm Logout")
    }

}
