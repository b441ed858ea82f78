/*
 * Holds two ready-made composable lambdas that can be passed wherever content of type @Composable
 * () -> Unit is expected.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object PreviewLambdas {
    /**
     * Shows bold caption text in the onPrimary color, so it reads on a primary-colored background,
     * padded 10 dp sideways and 5 dp vertically.
     */
    val textLambda: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)) {
            Text(
                text = stringResource(id = R.string.tab_contacts_empty_call),
                style = MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.onPrimary,
                    fontWeight = FontWeight.Bold,
                )
            )
        }
    }

    /**
     * Renders PhoneNumberItem with fixed arguments. Passing EmptyAction as onSelectPhoneNumber
     * means selecting the number does nothing.
     */
    val dialerLambda: @Composable () -> Unit = {
        PhoneNumberItem(
            phoneNumber = "+1555000100",
            region = "CAL",
            area = "408",
            onSelectPhoneNumber = EmptyAction,
        )
    }
}
