/*
 * Supplies the button body for resending a verification code.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.R

object ResendButtonComposables {
    /**
     * The RowScope receiver matches a button content slot. It renders only the localized label,
     * with no icon.
     */
    val resendButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.resend_verification_code)
        )
    }
}
