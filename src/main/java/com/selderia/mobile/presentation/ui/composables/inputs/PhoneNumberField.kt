/*
 * Renders a single-line phone input whose leading icon shows the selected country's flag and dial
 * code; tapping that icon opens a country picker. Picker visibility lives in local remembered
 * state: the icon click sets it true, and both selection and dismissal reset it to false, with a
 * selection also reported upward through onCountrySelected. The caller owns the number, error and
 * country, and must feed values from onPhoneNumberChanged and onCountrySelected back in for the
 * field to change. GroupedTextTransformation is applied as a Compose visual transformation, which
 * alters only what is displayed, not the value sent to onPhoneNumberChanged.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.countryselector.show
import com.selderia.mobile.countryselector.loadFlagBitmap
import com.selderia.mobile.presentation.ui.theme.TextLightGray
import com.selderia.mobile.utils.GroupedTextTransformation

@Composable
fun PhoneNumberField(
    modifier: Modifier = Modifier,
    onCountrySelected: (Country) -> Unit,
    country: Country,
    phoneNumber: String,
    phoneError: String,
    onPhoneNumberChanged: (String) -> Unit,
    labelText: String? = null,
    scrollState: ScrollState? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    showErrorWhenFocused: Boolean = true,
    placeHolder: String? = stringResource(R.string.phone_placeHolder),
    canChangeCountry: Boolean = true
) {
    // Remembered per composition, so the flag survives recomposition but starts closed whenever
    // the field enters the composition again.
    var openDialog by remember { mutableStateOf(false) }

    // Show the country selection dialog if the user is allowed to change country selection
    if (canChangeCountry) {
        // With canChangeCountry false, show is never called, so no dialog is composed even if
        // openDialog were true.
        show(
            openDialog = openDialog,
            onCountrySelected = {
                onCountrySelected(it)
                openDialog = false
            },
            onDismissRequest = {
                openDialog = false
            }
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth(),
        Arrangement.Center,
        Alignment.Top,
    ) {
        // Phone number input
        outlinedTextFieldString(
            value = phoneNumber,
            onValueChange = onPhoneNumberChanged,
            placeholder = placeHolder,
            label = labelText,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            ),
            error = phoneError,
            singleLine = true,
            visualTransformation = GroupedTextTransformation(),
            scrollState = scrollState,
            leadingIcon = {
                // Display the flag image
                Row(
                    modifier = Modifier.clickable(
                        onClick = {
                            // check if the user is authorised to change country selection and then only open the dialog
                            if (canChangeCountry)
                                openDialog = true
                        })
                ) {
                    // LocalContext is read inside the composable leading-icon lambda because the
                    // asset load below needs a Context.
                    val context: Context = LocalContext.current
                    // The asset path comes from the lowercased country code, for example code "DE"
                    // gives "flags/de.png".
                    val flagResPath = "flags/" + country.code.lowercase() + ".png"
                    val bitmap = context.loadFlagBitmap(flagResPath)

                    // loadFlagBitmap returns a nullable bitmap; when it is null the flag is
                    // skipped and only the dial code appears, still clickable.
                    bitmap?.let {
                        // Padding comes after the fixed width, so the 5 dp on each side is taken
                        // out of the 32 dp box, leaving 22 by 16 dp for the cropped flag.
                        Image(
                            bitmap = it.asImageBitmap(),
                            modifier = Modifier
                                .height(16.dp)
                                .width(32.dp)
                                .padding(horizontal = 5.dp),
                            contentDescription = "Localized description",
                            contentScale = ContentScale.Crop
                        )
                    }

                    // The dial code is shown as the country provides it, in a light gray caption
                    // style, beside the flag.
                    Text(
                        text = country.dialCode,
                        modifier = Modifier,
                        style = MaterialTheme.typography.caption.copy(color = TextLightGray)
                    )
                }
            },
            trailingIcon = trailingIcon,
            showErrorWhenFocused = showErrorWhenFocused
        )
    }
}
