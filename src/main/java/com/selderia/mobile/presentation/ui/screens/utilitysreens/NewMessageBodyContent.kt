/*
 * Draws the send control for a new message: a padded row with one icon button. Clicking it runs
 * SendMessageOnClickAction on the model. Both its enabled state and its icon tint follow the
 * current value of the phone number validation flow. While that value is VERIFYING, the button is
 * disabled and the icon takes its alpha from verifyingAlpha(0). Any other value enables the button
 * and draws the icon at full opacity.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.ui.screens.utilitysreens.verifyingAlpha
import validation.BusinessNameState

@Composable
fun NewMessageBodyContent(
    model: NewMessageViewModel
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 5.dp)
    ) {
        // The flow's value is read directly during composition. The enabled flag and the tint test
        // the same VERIFYING condition, so they always agree.
        IconButton(
            onClick = SendMessageOnClickAction(model),
            modifier = Modifier
                .size(24.dp),
            enabled = model.phoneNumberValidationFlow.value != BusinessNameState.VERIFYING,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_send),
                    contentDescription = "",
                    // The send icon takes a different alpha while the number is being verified
                    tint = MaterialTheme.colors.primary.copy(alpha =
                        if (model.phoneNumberValidationFlow.value == BusinessNameState.VERIFYING) {
                            verifyingAlpha(0)
                        } else {
                            // Every state other than VERIFYING keeps the primary color fully
                            // opaque.
                            1f
                        }
                    )
                )
            }
        )
    }
}
