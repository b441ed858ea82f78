/*
 * Builds the add or edit contact form as one callable Compose body: an avatar with a camera badge,
 * basic-info text fields, a gender drop-down, a title field, a growing list of contact channels
 * and a save button. Each field reads its value and error text from AddContactViewModel and sends
 * edits back through a small handler object built around that view model. Channel handlers also
 * carry the row index. The bitmap, dialog and drop-down states belong to the caller, and this
 * class only reads them or passes them to actions. One ScrollState is shared by the form column
 * and several fields.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.ExposedDropDownList
import com.selderia.mobile.presentation.ui.screens.contact.TitleInputField
import com.selderia.mobile.presentation.ui.composables.inputs.PhoneNumberField
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.ui.theme.Blue as PrimaryColor
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import contact.dto.BlockedStatus
import contact.dto.ContactDetails
import kotlinx.coroutines.CoroutineScope
import app.model.ChannelType

/**
 * Holds only references supplied by the caller, so all state the screen shows lives in the view
 * model or in the passed MutableState holders; contactDetails is read only to decide the save
 * button's last argument.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalLayoutApi::class)
class AddContactContent(
    private val addContactViewModel: AddContactViewModel,
    private val scrollState: ScrollState,
    private val bitmap: MutableState<Bitmap?>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val dialogState: MutableState<DialogState>,
    private val contactDetails: ContactDetails?,
    private val exposed: MutableState<Boolean>
) {
    /**
     * Declared as operator invoke so an instance can be called like a composable lambda taking the
     * padding values.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The 40dp top padding offsets the whole form; this Box is also the scope later borrowed
        // by the loading indicator through this@Box.
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = 40.dp)
        ) {
            // SpaceEvenly spreads the fixed avatar block and the scrolling form vertically.
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceEvenly) {
                // Box stacking lets the camera icon sit over the avatar's bottom-end corner.
                Box(Modifier.align(Alignment.CenterHorizontally)) {
                    // Names and displayName come from the view model and the image from the
                    // caller's bitmap state, so a newly picked bitmap appears on the next
                    // recomposition. A tap is routed to OpenBottomSheetAction, built with the
                    // coroutine scope and sheet state.
                    Avatar(
                        modifier = Modifier.clickable(onClick = OpenBottomSheetAction(coroutineScope, bottomSheetState)),
                        givenName = addContactViewModel.firstName.value,
                        familyName = addContactViewModel.lastName.value,
                        avatar = bitmap.value,
                        displayName = addContactViewModel.displayName.value,
                        size = 82,
                        clickable = true
                    )
                    // Color.Unspecified applies no tint, so the drawable keeps its own colours;
                    // the empty description gives no label for accessibility.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_camera),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.BottomEnd),
                        tint = Color.Unspecified
                    )
                }
                // Only this inner column scrolls, so the avatar stays in place while the fields
                // move.
                Column(
                    Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.padding_horizontal))
                        .verticalScroll(scrollState)
                ) {
                    Text(
                        text = stringResource(id = R.string.header_basic_info),
                        modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.Bold)
                    )
                    Column(Modifier.fillMaxWidth()) {
                        // The error text is shown as supporting text under the field; every
                        // keystroke is passed to FirstNameChangeHandler, which is constructed with
                        // the view model.
                        outlinedTextFieldString(
                            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                            value = addContactViewModel.firstName.value,
                            supportingText = addContactViewModel.firstNameError.value,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            label = stringResource(id = R.string.first_name),
                            onValueChange = FirstNameChangeHandler(addContactViewModel)
                        )
                        // Same wiring as the first name, bound to lastName and lastNameError.
                        outlinedTextFieldString(
                            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                            value = addContactViewModel.lastName.value,
                            supportingText = addContactViewModel.lastNameError.value,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            label = stringResource(id = R.string.last_name),
                            onValueChange = LastNameChangeHandler(addContactViewModel)
                        )
                        // The scroll state is only handed over while the keyboard is hidden
                        outlinedTextFieldString(
                            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                            value = addContactViewModel.email.value,
                            supportingText = addContactViewModel.emailError.value,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                            label = stringResource(id = R.string.email),
                            scrollState = if (!WindowInsets.isImeVisible) scrollState else null,
                            onValueChange = EmailChangeHandler(addContactViewModel),
                            singleLine = true
                        )
                        // Uses a plain Text keyboard rather than a phone keypad. As with email,
                        // the scroll state is withheld while the keyboard is up.
                        outlinedTextFieldString(
                            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                            value = addContactViewModel.phoneNumber.value,
                            supportingText = addContactViewModel.phoneNumberError.value,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            label = stringResource(id = R.string.phone_number),
                            scrollState = if (!WindowInsets.isImeVisible) scrollState else null,
                            onValueChange = PhoneChangeHandler(addContactViewModel),
                            singleLine = true
                        )
                        // Options and display labels are the same literal list, so the value shown
                        // is the value kept; picking "Other" shows "Other". The expanded flag is
                        // the caller's exposed state. The open and close actions are remembered
                        // per state holder, so the same instances survive recompositions.
                        // Selection goes to PhoneSelectedHandler, which is also given exposed.
                        ExposedDropDownList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                            expanded = exposed.value,
                            options = listOf("Male", "Female", "Other"),
                            value = addContactViewModel.gender.value,
                            label = stringResource(id = R.string.gender),
                            displayOptions = listOf("Male", "Female", "Other"),
                            onSelected = PhoneSelectedHandler(addContactViewModel, exposed),
                            onExpand = remember(exposed) { ShowExposedAction(exposed) },
                            onDismiss = remember(exposed) { HideExposedAction(exposed) }
                        )
                        // Title value and error both come from the view model, and edits go
                        // through TitleChangeHandler.
                        TitleInputField(
                            onValueChange = TitleChangeHandler(addContactViewModel),
                            value = addContactViewModel.title.value,
                            error = addContactViewModel.titleError.value
                        )
                        // Section header row with the label on the left and the add button pushed
                        // to the right by SpaceBetween.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.contact_channels),
                                color = MaterialTheme.colors.secondary,
                                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                            )
                            // The add button's click is handled by AddChannelAction, built on the
                            // view model.
                            IconButton(onClick = AddChannelAction(addContactViewModel)) {
                                Icon(Icons.Default.Add, contentDescription = null)
                            }
                        }
                        // One row is drawn per entry in the view model's channels. The index is
                        // baked into each handler so updates and removals target the right entry.
                        // The handlers are rebuilt on every recomposition, so after a removal the
                        // remaining rows get their new positions.
                        addContactViewModel.channels.forEachIndexed { index, channel ->
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                // Only PHONE channels get an editable country and number field;
                                // every other type is shown read-only.
                                if (channel.type == ChannelType.PHONE) {
                                    // phone holds a country and number pair; a missing pair gives
                                    // an empty number.
                                    val number = channel.phone?.second ?: ""
                                    // Error precedence: BLOCKED wins, then invalid-and-non-empty.
                                    // An empty channel with isValid false therefore shows no
                                    // error.
                                    val error = if (channel.status == BlockedStatus.BLOCKED) {
                                        stringResource(id = R.string.blocked)
                                    } else if (!channel.isValid && !channel.isEmpty) {
                                        stringResource(id = R.string.invalid_phone_number)
                                    } else {
                                        ""
                                    }
                                    // Without a stored pair the field starts on
                                    // Country.defaultCountry().
                                    val country = channel.phone?.first ?: Country.defaultCountry()
                                    // weight(1f) gives the field the width left beside the delete
                                    // button. IN_PROGRESS dims it to half opacity. BLOCKED makes
                                    // it read-only, matching the "blocked" error set above.
                                    PhoneNumberField(
                                        modifier = Modifier
                                            .padding(vertical = dimensionResource(id = R.dimen.padding_vertical))
                                            .weight(1f)
                                            .alpha(if (channel.status == BlockedStatus.IN_PROGRESS) 0.5f else 1f),
                                        onCountryChange = ChannelCountryChangeHandler(addContactViewModel, index),
                                        country = country,
                                        number = number,
                                        error = error,
                                        onNumberChange = ChannelNumberChangeHandler(addContactViewModel, index),
                                        label = stringResource(id = R.string.phone),
                                        scrollState = scrollState,
                                        readOnly = channel.status == BlockedStatus.BLOCKED
                                    )
                                } else {
                                    // Non-phone channels display their type and stored value with
                                    // no editing.
                                    ChannelValueText(Modifier.weight(1f), channel.type, channel.value)
                                }
                                // Every row, of any type or status, has a delete button bound to
                                // its index.
                                IconButton(onClick = RemoveChannelAction(addContactViewModel, index)) {
                                    Icon(Icons.Default.Delete, contentDescription = null)
                                }
                            }
                        }
                        // The click is handled by ShowSaveDialogAction on the caller's dialog
                        // state, remembered per holder. The final flag is true only when
                        // contactDetails exists and has an id, which separates editing from
                        // creating.
                        ActionButton(
                            stringResource(id = R.string.save),
                            painterResource(id = R.drawable.ic_add_contact),
                            PrimaryColor,
                            remember(dialogState) { ShowSaveDialogAction(dialogState) },
                            contactDetails?.id != null
                        )
                    }
                }
                // The progress indicator is added after the form only while the view model's
                // isLoading is true; this@Box lends the outer Box's scope so the align modifier
                // can be built here.
                if (addContactViewModel.isLoading.value) {
                    CircularProgressIndicator(with(this@Box) { Modifier.align(Alignment.Center) })
                }
            }
        }
    }
}
