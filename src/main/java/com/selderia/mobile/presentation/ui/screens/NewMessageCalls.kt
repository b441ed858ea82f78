/*
 * Adapts NewMessageViewModel to the names the new-message screen uses, and holds that screen's
 * small composables and click handlers. Most members forward one read or one write to a view model
 * state or setter, so the screen and the view model work on the same state. The composables read
 * recipients, search results and channels from the view model and send every tap back to it. The
 * action classes bundle view model calls whose order matters, such as taking a snippet and then
 * closing its sheet.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.conversation.newMessageAddPhoneNumberJob

import contact.dto.ContactTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import recipients.RecipientInputType
import schedule.SendingMethodType
import validation.BusinessNameState

/** Loads the user's own phone channels (the sender numbers). */
internal fun NewMessageViewModel.loadUserPhoneChannels() = getUserPhoneChannel()

/** Ticks one channel of a contact as a recipient. */
internal fun NewMessageViewModel.selectChannelFromContact(
    selectableContact: SelectableContact,
    channel: String,
    channelIndex: Int,
) = selectChannel(selectableContact, channel, channelIndex)

/** Unticks one channel of a contact. */
internal fun NewMessageViewModel.unselectChannelFromContact(
    selectableContact: SelectableContact,
    channel: String,
    channelIndex: Int,
) = unselectChannel(selectableContact, channel, channelIndex)

/**
 * Top bar of the new-message screen: close (hides the keyboard and leaves) and send (hides the
 * keyboard and sends the message to the chosen recipients).
 */
@Composable
internal fun NewMessageTopBar(
    navHostController: NavHostController,
    newMessageViewModel: NewMessageViewModel,
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
) {
    // Both buttons hide the software keyboard before acting, so it does not stay open over the
    // previous screen or over the sending result. When the controller is null, only the action
    // runs.
    TopAppBar(
        title = { Text(text = stringResource(R.string.new_message)) },
        navigationIcon = {
            IconButton(onClick = {
                keyboardController?.hide()
                navHostController.popBackStack()
            }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = "close", tint = MaterialTheme.colors.primary)
            }
        },
        actions = {
            IconButton(onClick = {
                keyboardController?.hide()
                newMessageViewModel.sendMessage()
            }) {
                Icon(
                    imageVector = Icons.Filled.Send,
                    contentDescription = stringResource(R.string.send),
                    tint = MaterialTheme.colors.primary,
                )
            }
        },
        backgroundColor = MaterialTheme.colors.background,
    )
}

/** The sender number picked for the message. */
internal val NewMessageViewModel.selectedChannelName: MutableState<String> get() = userSelectedChannelFlow

/** Picks the sender number. */
internal fun NewMessageViewModel.onChannelSelected(channel: String) = setUserSelectedChannel(channel)

/** The user's own phone numbers the message can be sent from. */
internal val NewMessageViewModel.channels: MutableState<List<String>> get() = myPhoneChannelsFlow

/** Whether recipients are typed as numbers or picked by contact tags (the sending method). */
internal val NewMessageViewModel.recipientInputType: State<RecipientInputType>
    get() = object : State<RecipientInputType> {
        // Derived on every read instead of stored, so it always follows the current sending
        // method. Any method other than NUMBERS maps to TAGS.
        override val value: RecipientInputType
            get() = if (sendingMethodTypeFlow.value == SendingMethodType.NUMBERS) RecipientInputType.NUMBERS
            else RecipientInputType.TAGS
    }

/** Switches between typing numbers and picking tags. */
internal fun NewMessageViewModel.toggleRecipientInputType() = toggleSendingMethodType()

/** Validation state of the typed phone number (invalid, blocked channel, verifying...). */
internal val NewMessageViewModel.phoneNumberStatus: MutableState<BusinessNameState> get() = phoneNumberValidationFlow

/** Country of the typed phone number. */
internal val NewMessageViewModel.selectedCountry: MutableState<Country> get() = countryCodeStateFlow

/** The typed phone number (without dial code). */
internal val NewMessageViewModel.phoneNumber: MutableState<String> get() = phoneNumberStateFlow

/** Stores the typed phone number. */
internal fun NewMessageViewModel.onPhoneNumberChange(value: String) = setPhoneNumber(value)

/** Empties the phone number field. */
internal fun NewMessageViewModel.clearPhoneNumber() = setPhoneNumber("")

/**
 * Adds the typed number to the recipients once it is valid and its channel is not blocked (the
 * blocked-channel check runs first).
 */
internal fun NewMessageViewModel.addPhoneNumber() {
    // Nothing is added and no job starts when validation fails.
    if (validatePhoneNumber()) {
        // Read before launching, so the job gets the number as it stood when validation passed,
        // even if the field changes before the coroutine runs.
        val number = fullPhoneNumber
        // Runs in viewModelScope, so leaving the composition does not cancel the add; only
        // clearing the view model does.
        viewModelScope.launch { newMessageAddPhoneNumberJob(number) }
    }
}

/** Tenant tags matching the tag search. */
internal val NewMessageViewModel.contactSearchResults: MutableState<List<ContactTag>> get() = filteredTenantTagsStateFlow

/** The tag search text. */
internal val NewMessageViewModel.contactSearchText: MutableState<String> get() = searchTagsQueryFlow

/** Stores the tag search text (and filters the tags). */
internal fun NewMessageViewModel.onContactSearchTextChange(value: String) = setSearchTagsQuery(value)

/** Opens the snippets sheet (the composer's more-actions button). */
internal fun NewMessageViewModel.onMoreActionsClick() = showBottomSheetType(ScreenState.IdleState)

/** The message text. */
internal val NewMessageViewModel.message: MutableState<String> get() = messageStateFlow

/** Stores the message text. */
internal fun NewMessageViewModel.onMessageChange(value: String) = setMessage(value)

/** Validation state of the message text. */
internal val NewMessageViewModel.messageStatus: MutableState<BusinessNameState> get() = messageValidationFlow

/** The chosen recipients, numbers and tags, as chips with a remove mark. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RecipientChips(newMessageViewModel: NewMessageViewModel) {
    // Chips wrap onto new lines as the row fills. Phone numbers come first, then tags.
    FlowRow(modifier = Modifier.fillMaxWidth()) {
        // Each remove lambda captures its own item, so a tap passes that chip's own number or tag
        // to the view model.
        newMessageViewModel.selectedPhoneNumbers.forEach { number ->
            RecipientChip(text = number, onRemove = { newMessageViewModel.removePhoneNumber(number) })
        }
        newMessageViewModel.selectedTagsList.forEach { tag ->
            RecipientChip(text = tag, onRemove = { newMessageViewModel.removeTag(tag) })
        }
    }
}

@Composable
private fun RecipientChip(text: String, onRemove: () -> Unit) {
    // A pill-shaped chip: a 16dp corner radius on a fill of the primary color at 10% alpha.
    Surface(
        modifier = Modifier.padding(4.dp),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colors.primary.copy(alpha = 0.1f),
    ) {
        // The 28dp button around a 16dp icon leaves 6dp on each side of the icon. That space adds
        // to the 4dp end padding, which balances the 10dp start padding.
        Row(modifier = Modifier.padding(start = 10.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = text, style = MaterialTheme.typography.body2)
            IconButton(onClick = onRemove, modifier = Modifier.size(28.dp)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = "remove", modifier = Modifier.size(16.dp))
            }
        }
    }
}

/** The tags matching the search; a tap adds the tag to the recipients. */
@Composable
internal fun ContactSearchResults(newMessageViewModel: NewMessageViewModel) {
    Column {
        // The results' value is read during composition, so the list recomposes as the filtered
        // tags change. An empty result shows nothing.
        newMessageViewModel.contactSearchResults.value.forEach { tag ->
            Text(
                text = tag.tag,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { newMessageViewModel.selectTag(tag.tag) }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

/** Sets the scheduled send time of the new message back to now. */
internal class ResetScheduleTimeAction(private val newMessageViewModel: NewMessageViewModel) : () -> Unit {
    override fun invoke() {
        // Each call sets the schedule back to the current time through the view model; the object
        // holds no state of its own.
        newMessageViewModel.resetScheduleTimeToNow()
    }
}

/** Puts the picked snippet's template into the message and closes the snippets sheet. */
internal class SnippetAndMessageAction(
    private val snippetsViewModel: com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel,
    private val newMessageViewModel: NewMessageViewModel,
) : (models.Snippet) -> Unit {
    /**
     * The snippet is first recorded as selected in the snippets view model, then its template is
     * handed to the message. The sheet is hidden last, so it closes only after the message has the
     * text.
     */
    override fun invoke(snippet: models.Snippet) {
        snippetsViewModel.setSelectedSnippet(snippet = snippet)
        newMessageViewModel.appendToMessage(snippet.template)
        newMessageViewModel.hideBottomSheetType()
    }
}
