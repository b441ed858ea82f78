/*
 * Returns a composable lambda that draws a horizontally padded row holding one 24dp icon button.
 * Its click runs SendMessageAction2, and its icon comes from VerifyingIconLambda. Both are bound
 * to the same new message view model.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import validation.BusinessNameState

internal fun NewMessageScreenContent2(
    newMessageViewModel: NewMessageViewModel,
): @Composable () -> Unit = {
            Row(
                modifier = Modifier.padding(horizontal = 5.dp),
            ) {
                // This size modifier sizes the button itself, not the icon drawn inside it.
                val modifier = Modifier.size(24.dp)
                // The button stays disabled while the number is being verified
                val enabled =
                    newMessageViewModel.phoneNumberValidationFlow.value != BusinessNameState.VERIFYING
                // The enabled flag is false only for the VERIFYING state. Every other validation
                // state leaves the button clickable.
                IconButton(
                    onClick = SendMessageAction2(newMessageViewModel),
                    modifier = modifier,
                    enabled = enabled,
                    content = VerifyingIconLambda(newMessageViewModel),
                )
            }
}
