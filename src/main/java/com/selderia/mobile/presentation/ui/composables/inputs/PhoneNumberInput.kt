/*
 * Forwards every parameter unchanged to PhoneNumberField, so both names render the same field and
 * country picker. Here phoneError is a non-null String, and labelText, scrollState and
 * trailingIcon default to null.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.countryselector.Country

/**
 * A phone number field with its country picker (flag and dial code): the phone number field
 * under the name the new-message form calls; [onCountrySelected] gets the picked country.
 */
@Composable
fun PhoneNumberInput(
    modifier: Modifier = Modifier,
    onCountrySelected: (Country) -> Unit,
    country: Country,
    phoneNumber: String,
    phoneError: String,
    onPhoneNumberChanged: (String) -> Unit,
    labelText: String? = null,
    scrollState: ScrollState? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Arguments are passed by name, so reordering either signature keeps them matched.
    PhoneNumberField(
        modifier = modifier,
        onCountrySelected = onCountrySelected,
        country = country,
        phoneNumber = phoneNumber,
        phoneError = phoneError,
        onPhoneNumberChanged = onPhoneNumberChanged,
        labelText = labelText,
        scrollState = scrollState,
        trailingIcon = trailingIcon,
    )
}
