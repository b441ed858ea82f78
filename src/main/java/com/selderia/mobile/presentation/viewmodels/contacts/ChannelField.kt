/*
 * Models one editable contact channel row and derives its shown text and completeness. Phone rows
 * build their text from the chosen country's dial code plus the typed number. Other rows use
 * value, falling back to channelName.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import com.selderia.mobile.utils.PhoneNumbers
import app.model.ChannelType
import com.selderia.mobile.countryselector.Country
import contact.dto.BlockedStatus

data class ChannelField(
    val channelName: String,
    val type: ChannelType,
    val phoneField: Pair<Country, String>?,
    val neverFocused: Boolean = true,
    val value: String?,
    val blockedStatus: BlockedStatus = BlockedStatus.UNBLOCKED,
) {
    val isComplete: Boolean
        get() = when {
            displayText.isBlank() -> false
            type != ChannelType.PHONE -> true
            // For phones, the text must start with a country code.
            type == ChannelType.PHONE && !phoneField?.second.isNullOrBlank() &&
                PhoneNumbers.containsCountryCode(displayText) -> true
            else -> false
        }

    val displayText: String
        get() = when {
            // For example, dial code "+44" with "7700900" gives "+447700900". value is ignored for
            // phone rows.
            type == ChannelType.PHONE -> "${phoneField?.first?.dialCode}${phoneField?.second}"
            else -> value
                ?: channelName
        }
}
