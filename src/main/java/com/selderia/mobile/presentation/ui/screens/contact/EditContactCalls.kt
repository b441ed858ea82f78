/*
 * Adapts the add/edit contact screens to AddContactViewModel, ChannelField and the shared
 * composables. Most members rename a property, reorder arguments or delegate to a composable in
 * another package. A few add behavior: importState caches one flow per view model over its event
 * channel, and deleteContactPicture runs the avatar delete request and routes its outcome.
 * PhoneInputField locks blocked rows, and EditContactTopBar chooses between updating with or
 * without a picture. The edit form is AddContactContent invoked with zero padding, so both screens
 * share one form and one view-model state.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.model.ChannelType
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetAction
import com.selderia.mobile.presentation.ui.composables.inputs.PhoneNumberField as InputsPhoneNumberField
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ChannelField
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsImportState
import com.selderia.mobile.presentation.viewmodels.contacts.blockContactCoroutine
import com.selderia.mobile.presentation.viewmodels.contacts.deleteContactPictureError
import com.selderia.mobile.presentation.viewmodels.contacts.deleteContactPictureSuccess
import com.selderia.mobile.utils.channelIcon as channelTypeIcon
import contact.dto.ContactDetails
import imagepicker.ImagePickerBuilder
import java.util.WeakHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

// The names the add/edit contact screens (AddContactScreen, EditContactScreen, AddContactContent)
// call, joined to what AddContactViewModel, ChannelField and the shared composables declare.

// ---- AddContactViewModel form state under the names AddContactContent reads ----
// The form's third text field feeds setAddress (PhoneChangeHandler) and its date field feeds
// setBirthday (TitleChangeHandler), so these names read the address and birthday states.
val AddContactViewModel.lastName get() = familyNameState
val AddContactViewModel.lastNameError get() = familyNameErrorState
/**
 * Reads addressState, so this phoneNumber is not a channel's number; ChannelField.phoneNumber
 * below is that one.
 */
val AddContactViewModel.phoneNumber get() = addressState
val AddContactViewModel.phoneNumberError get() = addressErrorState
/**
 * title reads birthdayState, and TitleInputField below draws it as a date field.
 */
val AddContactViewModel.title get() = birthdayState
val AddContactViewModel.titleError get() = birthdayErrorState

/** The contact's saved avatar URL, drawn when no new picture has been picked. */
val AddContactViewModel.displayName get() = avatarState
/**
 * channels and channelsList both return channelsListState, so either name sees the same rows.
 */
val AddContactViewModel.channels get() = channelsListState

/**
 * Passes the picked avatar URI, which may be null, straight to createContact.
 */
fun AddContactViewModel.addContact(avatar: Uri?) = createContact(avatar)

/**
 * Adds a phone row, the same as AddChannelAction below does on a click.
 */
fun AddContactViewModel.addNewChannel() = addPhoneChannel()

/**
 * The positional value, display name and type map to the view model's named channelValue, name and
 * type; channelToSave is the type.
 */
fun AddContactViewModel.addChannel(value: String, ChannelDisplayName: String?, channelToSave: String?) =
    addChannel(channelValue = value, name = ChannelDisplayName, type = channelToSave)

/**
 * Index-first form, swapped here into setCountry's country-then-index order.
 */
fun AddContactViewModel.setChannelCountry(index: Int, country: Country) = setCountry(country, index)

fun AddContactViewModel.setChannelValue(index: Int, number: String) = onChannelNumberChanged(index, number)

/**
 * Weak keys let an entry go once its view model is no longer referenced elsewhere. WeakHashMap is
 * not thread-safe, so every access locks on the map.
 */
private val importFlows = WeakHashMap<AddContactViewModel, Flow<ContactsImportState>>()

/** One flow per view model over its event channel, so a LaunchedEffect keyed on it keeps its key. */
fun AddContactViewModel.importState(): Flow<ContactsImportState> =
    synchronized(importFlows) { importFlows.getOrPut(this) { eventChannel.receiveAsFlow() } }

/**
 * Lets a channel be collected like a flow. Each element received is taken out of the channel, so
 * it reaches only this collector.
 */
suspend fun <T> Channel<T>.collect(collector: FlowCollector<T>) = receiveAsFlow().collect(collector)

/** DELETE contacts/delete_avatar?contact_id: the same steps as the view model's deleteContactPictureCoroutine. */
fun AddContactViewModel.deleteContactPicture(contactId: String) {
    // Runs in viewModelScope, so the request is cancelled if the view model is cleared.
    viewModelScope.launch {
        // Set to true before the request. Only the branch without an error body resets it in this
        // function; success and error with a body hand off to the view model's helpers.
        isLoadingState.value = true
        // handleAsync takes both outcomes as callbacks, and the failure branch splits on whether
        // an error body came back.
        contactsRepository.deleteContactAvatar(contactId).handleAsync(
            onSuccess = { deleteContactPictureSuccess(this@deleteContactPicture) },
            onFailure = { failure ->
                val errorBody = failure.errorBody
                if (errorBody != null) deleteContactPictureError(this@deleteContactPicture, errorBody)
                else {
                    // With no error body, loading is cleared here and emitResponseError is called
                    // with null.
                    isLoadingState.value = false
                    emitResponseError(null)
                }
            },
        )
    }
}

fun AddContactViewModel.blockContact(contactId: String) {
    // Launches blockContactCoroutine with this view model and the id, and returns before blocking
    // finishes.
    viewModelScope.launch { blockContactCoroutine(this@blockContact, contactId) }
}

fun ContactDetails.getContactId() = contactId

// ---- ChannelField under the names the forms read ----
val ChannelField.phone get() = phoneField
/**
 * phone and phoneNumber both return phoneField, a pair whose second part holds the typed number,
 * as isEmpty reads it.
 */
val ChannelField.phoneNumber get() = phoneField
val ChannelField.status get() = blockedStatus
val ChannelField.displayName get() = displayText
/**
 * isValid and isVerified both read isComplete, so a row counts as verified exactly when it is
 * complete.
 */
val ChannelField.isValid get() = isComplete
val ChannelField.isVerified get() = isComplete

/** A row with no number typed yet: it shows no error before anything is entered. */
val ChannelField.isEmpty get() = phoneField?.second.isNullOrBlank()
val ChannelField.isConfirmed get() = isEmpty

// ---- the form's action objects under the names AddContactContent builds ----
internal typealias ChannelCountryChangeHandler = CountrySelectedHandler
/**
 * These aliases let AddContactContent build its handlers under these names while the shared
 * handler classes keep their own.
 */
internal typealias ChannelNumberChangeHandler = RowFieldChangeHandler
internal typealias RemoveChannelAction = RemoveContactRowAction

/** Opens the sheet. */
internal typealias OpenBottomSheetAction = ShowBottomSheetLauncher

/** The "pick from gallery" row of the contact picture sheet. */
internal typealias ShowOnLockScreenHelper = GalleryPickerLauncher

/**
 * Captures the view model and adds a phone row on each click, the same as addNewChannel.
 */
internal fun AddChannelAction(addContactViewModel: AddContactViewModel): () -> Unit = {
    addContactViewModel.addPhoneChannel()
}

/** The contact action button under the form (block contact) opens the block confirmation. */
internal fun ShowSaveDialogAction(dialogState: MutableState<DialogState>) = ShowBlockContactDialogAction(dialogState)

/**
 * These two properties expose ImagePickerBuilder's maxWidth and maxHeight under other names; reads
 * and writes go straight to the builder.
 */
internal var ImagePickerBuilder.customMaxWidth: Int
    get() = maxWidth
    set(value) { maxWidth = value }

internal var ImagePickerBuilder.customMaxHeight: Int
    get() = maxHeight
    set(value) { maxHeight = value }

// ---- bottom sheet of the contact picture ----
fun ContactBottomSheetData(title: String?, items: List<BottomSheetAction>) =
    com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetData(title, items)

/**
 * Builds one BottomSheetAction from icon, title and click handler by position, passing a null icon
 * through.
 */
fun ContactBottomSheetItem(icon: ImageVector?, title: String, onClick: () -> Unit) = BottomSheetAction(icon, title, onClick)

/**
 * Draws the sheet from its data and hands onDismiss through unchanged.
 */
@Composable
fun BottomSheetContent(
    data: com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetData,
    onDismiss: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetContent(
    bottomSheetData = data,
    onDismiss = onDismiss,
)

// ---- dialogs ----
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog(
    onDismiss = onDismiss,
    title = title,
    phrase = message,
    positiveText = confirmText,
    negativeText = dismissText,
    positiveAction = onConfirm,
    negativeAction = onCancel,
)

/**
 * Maps the same parameters as ConfirmDialog above: message becomes phrase, the confirm and dismiss
 * texts become the positive and negative texts, and onConfirm and onCancel become the positive and
 * negative actions. The call goes to the dialog package's showConfirmDialog.
 */
@Composable
fun showConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog(
    onDismiss = onDismiss,
    title = title,
    phrase = message,
    positiveText = confirmText,
    negativeText = dismissText,
    positiveAction = onConfirm,
    negativeAction = onCancel,
)

/**
 * Arguments go to ConfirmDialog by position, so their order here must match ConfirmDialog's
 * parameter order.
 */
@Composable
fun ConfirmDiscardDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
    confirm: String,
    dismiss: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = ConfirmDialog(onDismiss, title, message, confirm, dismiss, onConfirm, onCancel)

// ---- form fields ----
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    name: String,
    familyName: String,
    bitmap: Bitmap?,
    size: Int,
    editable: Boolean,
) = com.selderia.mobile.presentation.ui.composables.Avatar(
    modifier = modifier,
    firstName = name,
    lastName = familyName,
    image = bitmap,
    size = size.toFloat(),
)

/**
 * Unlike the overload above, this one also forwards displayName as imageUrl. Both convert size
 * from Int to Float.
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    givenName: String,
    familyName: String,
    avatar: Bitmap?,
    displayName: String?,
    size: Int,
    clickable: Boolean,
) = com.selderia.mobile.presentation.ui.composables.Avatar(
    modifier = modifier,
    firstName = givenName,
    lastName = familyName,
    image = avatar,
    imageUrl = displayName,
    size = size.toFloat(),
)

/**
 * options becomes the shared list's data, optionLabels its shown options, and label its
 * placeHolder.
 */
@Composable
fun ExposedDropDownList(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    expanded: Boolean,
    onValueChange: (String) -> Unit,
    options: List<String>,
    onExpandedChange: () -> Unit,
    onDismissRequest: () -> Unit,
    optionLabels: List<String>,
) = com.selderia.mobile.presentation.ui.composables.ExposedDropDownList(
    modifier = modifier,
    value = value,
    placeHolder = label,
    expanded = expanded,
    onSelectedChange = onValueChange,
    options = optionLabels,
    onDismissRequest = onDismissRequest,
    onExpandChange = onExpandedChange,
    data = options,
)

/**
 * Same mapping as the overload above, with displayOptions shown and options passed as data. The
 * parameter names differ, so a caller's named arguments decide which overload runs.
 */
@Composable
fun ExposedDropDownList(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    options: List<String>,
    value: String,
    label: String,
    displayOptions: List<String>,
    onSelected: (String) -> Unit,
    onExpand: () -> Unit,
    onDismiss: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.ExposedDropDownList(
    modifier = modifier,
    value = value,
    placeHolder = label,
    expanded = expanded,
    onSelectedChange = onSelected,
    options = displayOptions,
    onDismissRequest = onDismiss,
    onExpandChange = onExpand,
    data = options,
)

/**
 * onValueChange is called with the chosen date as onDateSelected, and errorMessage goes in as
 * error.
 */
@Composable
fun DateInputField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    value: String,
    errorMessage: String,
) = com.selderia.mobile.presentation.ui.composables.DateInputField(
    modifier = modifier,
    onDateSelected = onValueChange,
    value = value,
    error = errorMessage,
)

/** The birthday field of AddContactContent (its edits go to setBirthday). */
@Composable
fun TitleInputField(onValueChange: (String) -> Unit, value: String, error: String) =
    com.selderia.mobile.presentation.ui.composables.DateInputField(onDateSelected = onValueChange, value = value, error = error)

/** A blocked channel's number can't be edited, nor its country changed. */
@Composable
fun PhoneInputField(
    modifier: Modifier = Modifier,
    onCountryChange: (Country) -> Unit,
    country: Country,
    value: String,
    errorMessage: String,
    onValueChange: (String) -> Unit,
    label: String?,
    scrollState: ScrollState?,
    isBlocked: Boolean,
) = InputsPhoneNumberField(
    modifier = modifier,
    onCountrySelected = onCountryChange,
    country = country,
    phoneNumber = value,
    phoneError = errorMessage,
    onPhoneNumberChanged = if (isBlocked) { _ -> } else onValueChange,
    labelText = label,
    scrollState = scrollState,
    canChangeCountry = !isBlocked,
)

/**
 * Forwards by position to PhoneInputField, with readOnly as isBlocked. A read-only row therefore
 * ignores typing through a no-op handler and cannot change its country.
 */
@Composable
fun PhoneNumberField(
    modifier: Modifier = Modifier,
    onCountryChange: (Country) -> Unit,
    country: Country,
    number: String,
    error: String,
    onNumberChange: (String) -> Unit,
    label: String?,
    scrollState: ScrollState?,
    readOnly: Boolean,
) = PhoneInputField(modifier, onCountryChange, country, number, error, onNumberChange, label, scrollState, readOnly)

/** A channel that is not a phone, shown read-only with its icon. */
@Composable
fun ChannelValueText(modifier: Modifier, type: ChannelType, value: String?) =
    ChannelItem(modifier = modifier, channelType = type, channelDisplayName = value ?: "")

/**
 * channelTypeIcon picks the vector for the type and the selected flag. rememberVectorPainter keeps
 * the painter for that vector across recompositions.
 */
@Composable
fun channelIcon(channelType: ChannelType, selected: Boolean): Painter =
    rememberVectorPainter(channelType.channelTypeIcon(selected))

/**
 * Flat full-width button with zero elevation and a background of onBackground at 5% alpha.
 * contentColor tints both the icon and the text.
 */
@Composable
fun ActionButton(actionTitle: String, icon: Painter, contentColor: Color, onClick: () -> Unit, enabled: Boolean) {
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 16.dp),
        enabled = enabled,
        elevation = androidx.compose.material.ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = androidx.compose.material.MaterialTheme.shapes.small,
        colors = androidx.compose.material.ButtonDefaults.buttonColors(
            backgroundColor = androidx.compose.material.MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
            contentColor = contentColor,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        ) {
            // The content description stays "block" whatever actionTitle says.
            Icon(painter = icon, contentDescription = "block", tint = contentColor)
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
            androidx.compose.material.Text(text = actionTitle, style = androidx.compose.material.MaterialTheme.typography.button)
        }
    }
}

// ---- edit contact screen parts ----
/** Edit form: the add-contact form filled from the contact. */
@Composable
fun EditContactContent(
    addContactViewModel: AddContactViewModel,
    scrollState: ScrollState,
    bitmap: MutableState<Bitmap?>,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    dialogState: MutableState<DialogState>,
    contactDetails: ContactDetails?,
    exposed: MutableState<Boolean>,
) = AddContactContent(
    addContactViewModel, scrollState, bitmap, coroutineScope, bottomSheetState, dialogState, contactDetails, exposed,
)(PaddingValues(0.dp))

/**
 * Edit screen top bar (ContactScreenContent in source form): back asks to discard the changes;
 * save updates the contact, with the picked picture when there is one.
 */
@Composable
fun EditContactTopBar(
    dialogState: MutableState<DialogState>,
    contactDetails: ContactDetails?,
    imageUri: MutableState<Uri?>,
    addContactViewModel: AddContactViewModel,
) {
    // Transparent, with no elevation and with status-bar padding, so the bar sits over the screen
    // background just below the status bar.
    TopAppBar(
        title = { Text(text = stringResource(R.string.contact_us), color = MaterialTheme.colors.onBackground) },
        modifier = Modifier.statusBarsPadding(),
        navigationIcon = {
            IconButton(onClick = { dialogState.value = DialogState.DISCARD_CHANGES }) {
                Icon(
                    painter = painterResource(R.drawable.navigate_before),
                    contentDescription = "back",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colors.onBackground,
                )
            }
        },
        actions = {
            TextButton(onClick = {
                val uri: Uri? = imageUri.value
                if (uri != null) {
                    // A picked picture is saved with updateContact, and otherwise
                    // updateContactWithoutAvatar runs. Both paths need a non-null contactId, so
                    // with contactDetails null a tap on save calls nothing.
                    val sId: String? = contactDetails?.contactId
                    if (sId != null) {
                        addContactViewModel.updateContact(uri, sId)
                    }
                } else {
                    // Same null guard on the id, for the path without a picture.
                    val id = contactDetails?.contactId
                    if (id != null) {
                        addContactViewModel.updateContactWithoutAvatar(id)
                    }
                }
            }) {
                Text(text = stringResource(R.string.save), color = MaterialTheme.colors.onBackground)
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}

/**
 * Takes supportingText as the error line and has no placeholder. The other arguments pass by name
 * to the inputs package's composable.
 */
@Composable
fun outlinedTextFieldString(
    modifier: Modifier = Modifier,
    value: String,
    supportingText: String?,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
    label: String?,
    scrollState: ScrollState? = null,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = true,
) = com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString(
    modifier = modifier,
    label = label,
    value = value,
    onValueChange = onValueChange,
    error = supportingText,
    keyboardOptions = keyboardOptions,
    singleLine = singleLine,
    scrollState = scrollState,
)

/** The country a phone row starts with when it has none: the view model's default (United States). */
fun Country.Companion.defaultCountry(): Country = Country.unitedStates
