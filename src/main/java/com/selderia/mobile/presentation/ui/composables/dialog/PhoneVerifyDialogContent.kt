package com.selderia.mobile.presentation.ui.composables.dialog

import A.RowScope
import A.fillMaxWidth
import A.stringResource
import K.Text
import a0.Modifier
import androidx.compose.runtime.Composable
import com.selderia.mobile.R

object PhoneVerifyDialogContent {
    val lambda1: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.ok))
    }

    /**
     * Every callback is a no-op and the codes are fixed strings, so this renders the verification
     * dialog with no real sending or resending.
     */
    val lambda2: @Composable () -> Unit = {
        VerificationDialog(
            modifier = Modifier.fillMaxWidth(),
            onSend = { },
            onResend = { },
            callingCodeArea = "233222",
            reset = { },
            verificationVerifyMessageHeader = "+15550100123",
            onCancel = { },
            onResendOtp = { },
            mustRequestNewOtp = false,
        )
    }
}
