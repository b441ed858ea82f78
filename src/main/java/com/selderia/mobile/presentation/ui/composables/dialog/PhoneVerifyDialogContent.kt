/*
 * Provides an OK button label from string resources and a VerificationDialog filled in with fixed
 * values.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.selderia.mobile.R

object PhoneVerifyDialogContent {
    val lambda1: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.ok))
    }

    /**
     * Every callback is an empty lambda and code and isLoading are constants, so typing,
     * resending, cancelling or confirming changes nothing, and the dialog always renders the same
     * state.
     */
    val lambda2: @Composable () -> Unit = {
        VerificationDialog(
            modifier = Modifier.fillMaxWidth(),
            onConfirm = { },
            resendCode = { },
            code = "233222",
            onCodeChange = { },
            changeNumber = { },
            phoneNumber = "+15550100123",
            onCancel = { },
            isLoading = false,
        )
    }
}
