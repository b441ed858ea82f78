package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import verification.BusinessNameState

internal class NewMessageScreenContent2(
    private val newMessageViewModel: NewMessageViewModel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        index: Int,
    ) {
        // Bit pattern 2 means no parameter changed, so an unchanged call can reuse the previous
        // output when the composer allows skipping.
        if ((index and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Row(
                modifier = Modifier.padding(horizontal = 5.dp),
            ) {
                val modifier = Modifier.size(24.dp)
                // The button stays disabled while the number is being verified
                val enabled =
                    newMessageViewModel.phoneNumberValidationFlow.value != BusinessNameState.VERIFYING
                // A fresh send action and icon lambda are built on every recomposition.
                IconButton(
                    onClick = SendMessageAction2(newMessageViewModel),
                    modifier = modifier,
                    enabled = enabled,
                    content = VerifyingIconLambda(newMessageViewModel),
                )
            }
        }
    }
}
