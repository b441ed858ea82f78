package com.selderia.mobile.presentation.viewmodels.contacts

import app.component.PaddingModifiers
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
    fun isComplete(): Boolean {
        return when {
            getDisplayText().isBlank() -> false
            type != ChannelType.PHONE -> true
            // For phones, the text must pass the US country-code check; the flag passed is always
            // "US", whatever country is selected.
            type == ChannelType.PHONE && PaddingModifiers.containsCountryCode(getDisplayText(), "US") -> true
            else -> false
        }
    }

    fun getDisplayText(): String {
        return when {
            // A null phoneField yields the literal "nullnull", which is not blank, so isComplete
            // falls through to the country-code check.
            type == ChannelType.PHONE -> "${phoneField?.first?.dialCode}${phoneField?.second}"
            else -> value
                ?: channelName
        }
    }
}
