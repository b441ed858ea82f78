/*
 * Adapts DialerViewModel to the names the dialer screen reads and calls, and wraps the shared
 * keypad, avatar and contact-row composables under the dialer's argument names. The State
 * properties hold nothing themselves: each access builds a new State object whose value is
 * computed at read time from the view model's possibleContact, possibleContactNames,
 * selectedContact and isValidPhoneNumber. Typing, erasing, calling and channel choice are one-line
 * forwards to the view model's own functions. The two navigation helpers send the dialled number
 * to the contact screens. Results follow the view model's latest values, and no order of calls is
 * needed.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import app.model.ChannelDto
import chat.recent.RecentInteraction
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetAction
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetData as SheetData
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState as composeCollectAsState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.selderia.mobile.countryselector.loadFlagBitmap
import com.selderia.mobile.presentation.ui.composables.shared.OnBottomReached as sharedOnBottomReached
import androidx.compose.runtime.livedata.observeAsState

// ---- the dialer ----

/** A contact whose number matches the typed digits: its names and avatar, and that number. */
data class DialerMatchedContact(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatarImage: String,
    val fullName: String,
    val phoneNumber: String,
)

/** The typed number's matches, joined with the matching contacts' names. */
val com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.matchedContacts:
    androidx.compose.runtime.State<List<DialerMatchedContact>>
    get() = object : androidx.compose.runtime.State<List<DialerMatchedContact>> {
        /**
         * Recomputed on every read, keeping the order of possibleContact: each number match is
         * paired with the first entry of possibleContactNames that has the same contact id. When
         * no contact has that id, the names and avatar become empty and fullName falls back to the
         * number. For example, a match with contactId "7" and phoneNumber "123" and no contact "7"
         * shows "123" as its name.
         */
        override val value: List<DialerMatchedContact>
            get() = possibleContact.value.map { match ->
                val contact = possibleContactNames.value.firstOrNull { it.id == match.contactId }
                // The id and phoneNumber always come from the match itself, never from the
                // looked-up contact, so the row carries the number that actually matched.
                DialerMatchedContact(
                    id = match.contactId,
                    firstName = contact?.givenName ?: "",
                    lastName = contact?.familyName ?: "",
                    avatarImage = contact?.avatar ?: "",
                    fullName = contact?.fullName ?: match.phoneNumber,
                    phoneNumber = match.phoneNumber,
                )
            }
    }

/** The single matching contact (the one picked), or null. */
val com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.matchedContact:
    androidx.compose.runtime.State<contact.dto.Contact?>
    get() = object : androidx.compose.runtime.State<contact.dto.Contact?> {
        // Null when nothing is selected, and also when the selected match's contactId is absent
        // from possibleContactNames; if several contacts share the id, the first one wins.
        override val value: contact.dto.Contact?
            get() = selectedContact.value?.let { picked -> possibleContactNames.value.firstOrNull { it.id == picked.contactId } }
    }

/** The dialer keeps no queue of searches: matches are replaced as each search ends. */
val com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.pendingSearches:
    androidx.compose.runtime.State<List<String>>
    get() = androidx.compose.runtime.mutableStateOf(emptyList())

/** A valid number that matches no contact can be saved as a new contact or added to one. */
val com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.showAddContactOptions:
    androidx.compose.runtime.State<Boolean>
    get() = object : androidx.compose.runtime.State<Boolean> {
        // Both conditions must hold: an invalid number gives false, and so does a valid number
        // with even one match.
        override val value: Boolean get() = isValidPhoneNumber.value && possibleContact.value.isEmpty()
    }

/**
 * Hands out myPhoneChannels, read afresh at each value access; no list is kept here.
 */
val com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.channelsList:
    androidx.compose.runtime.State<List<ChannelDto>>
    get() = object : androidx.compose.runtime.State<List<ChannelDto>> {
        override val value: List<ChannelDto> get() = myPhoneChannels
    }

/**
 * Returns the view model's own selectedPhoneChannel, so readers see the selection where the view
 * model keeps it.
 */
val com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.selectedChannel get() = selectedPhoneChannel
/**
 * A null channel is passed straight to selectPhoneChannel; what null selects is up to the view
 * model.
 */
fun com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.onChannelSelected(channel: ChannelDto?) = selectPhoneChannel(channel)
val com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.country get() = countryState
fun com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.eraseNumber() = deleteDigit()
/**
 * Each keypad press arrives as a string and is handed unchanged to inputDigit.
 */
fun com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.addDigitToPhoneNumber(digit: String) = inputDigit(digit)
fun com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.startCall() = placeCall()

/** Opens the new-contact form with the dialled number as its phone channel. */
fun com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.createNewContact(navHostController: androidx.navigation.NavHostController) =
    navHostController.navigate(
        com.selderia.mobile.presentation.ui.navigation.NavigationRoutes.AddContactRoute.withArgs(fullNumber, "phone", fullNumber),
    )

/** Opens the contact picker to add the dialled number to an existing contact. */
fun com.selderia.mobile.presentation.viewmodels.home.DialerViewModel.addToExistingContact(navHostController: androidx.navigation.NavHostController) =
    NavigateToChannelPath(navHostController, this).invoke()

/**
 * Getter-style names for the country's dialCode and code, for callers written in that form; both
 * return the property unchanged.
 */
fun com.selderia.mobile.countryselector.Country.getDialCode(): String = dialCode
fun com.selderia.mobile.countryselector.Country.getCode(): String = code

/**
 * Top-level form of the Context extension, with the context as the first argument; it returns null
 * whenever the extension does.
 */
fun loadFlagBitmap(context: android.content.Context, fileName: String): android.graphics.Bitmap? =
    context.loadFlagBitmap(fileName)

/**
 * Each pressed key reaches onDigit through the shared keypad's setPhoneNumber parameter.
 */
@androidx.compose.runtime.Composable
fun DialerKeypad(modifier: androidx.compose.ui.Modifier, onDigit: (String) -> Unit) =
    com.selderia.mobile.presentation.ui.composables.dialer.DialerKeypad(modifier = modifier, setPhoneNumber = onDigit)

/** A contact's avatar at a dp size. */
@androidx.compose.runtime.Composable
fun Avatar(firstName: String, lastName: String, avatarImage: String?, size: androidx.compose.ui.unit.Dp) =
    com.selderia.mobile.presentation.ui.composables.Avatar(
        firstName = firstName, lastName = lastName, imageUrl = avatarImage, size = size.value,
    )


/** A dialer suggestion row (the contact's names, avatar and matching number). */
@androidx.compose.runtime.Composable
fun DialerContactItem(
    modifier: androidx.compose.ui.Modifier,
    firstName: String,
    lastName: String,
    avatar: String,
    displayName: String,
    phoneNumber: String,
    onContactClick: () -> Unit,
) = ContactItem(
    modifier = modifier,
    contactFirstName = firstName,
    contactLastName = lastName,
    contactAvatarImage = avatar,
    contactFullName = displayName,
    phoneNumber = phoneNumber,
    onClick = onContactClick,
)
