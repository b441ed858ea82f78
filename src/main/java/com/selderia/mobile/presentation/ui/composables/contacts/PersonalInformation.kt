/*
 * Displays a labeled value as a tinted row, with the title on the left and the value on the right,
 * plus optional press and long-press callbacks. A missing title and a blank value are replaced by
 * string resources. Phone-type values are formatted for display, while the callbacks still receive
 * the unformatted text.
 */
package com.selderia.mobile.presentation.ui.composables.contacts

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

@Composable
fun PersonalInformation(
    modifier: Modifier = Modifier,
    title: String?,
    value: String?,
    type: InfoType = InfoType.NONE,
    onLongPress: ((String) -> Unit)? = null,
    onPress: ((String) -> Unit)? = null
) {
    // The callbacks fire only when value is non-null, so a blank but non-null string still reaches
    // them even though it is shown as the not-known text.
    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.colors.primary.copy(alpha = 0.05f),
                shape = MaterialTheme.shapes.small
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .pointerInput(value, onLongPress, onPress) {
                // pointerInput is keyed on value and the callbacks, so this block restarts when
                // they change and always invokes the current ones.
                detectTapGestures(
                    onLongPress = { if (value != null) onLongPress?.invoke(value) },
                    onPress = { if (value != null) onPress?.invoke(value) })
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title ?: stringResource(R.string.unknown),
            style = MaterialTheme.typography.subtitle1,
        )
        val displayValue = if (value.isNullOrBlank()) {
            stringResource(R.string.not_known)
        } else {
            val formatted = when (type) {
                // Phone values are formatted with the US region, for example 2025550123 becomes
                // (202) 555-0123; every other type shows the value unchanged.
                InfoType.PHONE -> PhoneNumberUtils.formatNumber(value, "US")
                else -> value
            }
            // A null result from formatting falls back to the raw value.
            formatted ?: value
        }
        // Secondary color at medium alpha sets the value visually below the title.
        Text(
            text = displayValue,
            color = MaterialTheme.colors.secondary.copy(alpha = ContentAlpha.medium),
            style = MaterialTheme.typography.body2,
        )
    }
}
