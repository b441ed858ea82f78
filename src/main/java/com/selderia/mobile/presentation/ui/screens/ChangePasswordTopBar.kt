/*
 * Supplies top-bar actions as a RowScope composable: a Save text button that runs
 * ChangePasswordSubmitAction and is enabled by the caller's flag.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * The lambda captures isSaveBtnEnabled when it is built, so the caller must build a new lambda to
 * change the button's enabled state.
 */
internal fun ChangePasswordTopBar(
    isSaveBtnEnabled: Boolean,
    changePasswordViewModel: com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel
): @Composable RowScope.() -> Unit = {
    TextButton(
        onClick = ChangePasswordSubmitAction(changePasswordViewModel),
        enabled = isSaveBtnEnabled
    ) {
        Text(text = "Save")
    }
}
