/*
 * Adapts the contact details screen's calls to ViewContactViewModel members and shared
 * composables, under the names the screen uses. Tag edits go to the backend through the view
 * model's tagsRepository first, inside viewModelScope, and change the shown list only on success.
 * Two handle extensions turn a delete state or a one-time contact event into a snackbar, a
 * home-screen message or a back-stack pop. The invoke and value extensions let the tag list be
 * read as a call or as a state value, while it stays the same SnapshotStateList.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.ui.composables.contacts.tags.AddTagDialog
import com.selderia.mobile.presentation.ui.composables.contacts.tags.TagsHeader
import com.selderia.mobile.presentation.ui.composables.contacts.tags.TagsList
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState
import com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.GetContactCoroutine
import com.selderia.mobile.presentation.viewmodels.home.HomeUiEvent
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.utils.copyToClipboard
import contact.dto.ChannelX
import contact.dto.ContactTag
import kotlinx.coroutines.launch

// The contact details screen's calls under the names it uses: each forwards to the shared
// composable or view model member of that role.

/** The contact's phone channels (call and phone number list). */
internal fun ViewContactViewModel.phoneChannels(): SnapshotStateList<ChannelX> = contactPhoneChannels

/** Copies a value to the clipboard and confirms it in a snackbar. */
internal fun ViewContactViewModel.copyStringToClipboard(context: Context, text: String?) = copyStringToClipBoard(context, text)

/** Loads the contact's details (channels, tags, custom fields). */
internal fun ViewContactViewModel.loadContactDetails(contactId: String) = getContactDetails(contactId)

/** Contact id of the in-app support contact (it can't be deleted). */
internal val ViewContactViewModel.supportContactId: MutableState<String?> get() = usersYobiSupportContactId

/** Whether a contact action is running. */
internal val ViewContactViewModel.isLoading: MutableState<Boolean> get() = showLoading

/** The contact's tags, read as a call (tagsListState()). */
internal operator fun SnapshotStateList<ContactTag>.invoke(): List<ContactTag> = this

/** The contact's tags, read as a state value (tagsListState.value). */
internal val SnapshotStateList<ContactTag>.value: List<ContactTag> get() = this

/** Removes a tag from the contact on the backend, then from the shown list. */
internal fun ViewContactViewModel.removeTagById(contactId: String, tagId: Int) {
    // Launched in viewModelScope, so the delete keeps going after the screen leaves unless the
    // view model is cleared.
    viewModelScope.launch {
        // Only a Success result removes the tag from the shown list. Any other result leaves the
        // list as it was and shows nothing.
        if (tagsRepository.deleteContactTag(contactId, tagId) is Result.Success) {
            // With one argument, this call can only reach the view model's own removeTagById, not
            // this two-argument extension.
            removeTagById(tagId)
        }
    }
}

/** Adds the picked tags to the contact on the backend, then to the shown list. */
internal fun ViewContactViewModel.addTagsIfAbsent(contactId: String, tags: List<ContactTag>) {
    viewModelScope.launch {
        // The list the backend returns, not the one passed in, goes to the single-argument
        // addTagsIfAbsent. A failure changes nothing.
        when (val result = tagsRepository.addContactTag(contactId, tags)) {
            is Result.Success -> addTagsIfAbsent(result.value)
            is Result.Failure -> Unit
        }
    }
}

/** Copies [text] to the clipboard. */
internal fun copyToClipboard(context: Context, text: String) = text.copyToClipboard(context)

/** A contact action button with an icon (unblock, delete). */
@Composable
internal fun ContactActionButton(text: String, icon: Painter, color: Color, onClick: () -> Unit, enabled: Boolean) {
    // Zero elevation and a 5% onBackground fill give a flat button. The given color becomes the
    // content color, which the icon and text take as their tint. With enabled false, the default
    // disabled colors apply and taps are ignored.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
            contentColor = color
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // No content description, since the text beside the icon names the action.
            Icon(painter = icon, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = text)
        }
    }
}

/** A header/action button with a drawable icon and a label (message, call). */
@Composable
internal fun IconTextButton(modifier: Modifier = Modifier, icon: Int, text: String, onClick: () -> Unit) {
    com.selderia.mobile.presentation.ui.composables.IconTextButton(modifier = modifier, imageVectorId = icon, text = text, onClick = onClick)
}

/** A titled value row of the contact's details; a tap gets the value. */
@Composable
internal fun PersonalInformation(modifier: Modifier = Modifier, title: String?, value: String?, onClick: (String) -> Unit) {
    com.selderia.mobile.presentation.ui.composables.contacts.PersonalInformation(
        modifier = modifier,
        title = title,
        value = value,
        onPress = onClick,
    )
}

/**
 * A custom field row: a checkbox field shows its ticked state; other fields show their value,
 * a tap and a long press get the value.
 */
@Composable
internal fun CheckboxField(
    modifier: Modifier,
    title: String,
    value: String?,
    type: String,
    onClick: (String) -> Unit,
    onLongClick: (String) -> Unit,
) {
    // Matched ignoring case, so "Checkbox" and "CHECKBOX" both take the checkbox branch. Every
    // other type shows as a text row.
    if (type.equals("checkbox", ignoreCase = true)) {
        // The checkbox row gets neither onClick nor onLongClick, so taps on it do nothing here.
        com.selderia.mobile.presentation.ui.composables.contacts.CheckboxField(modifier, title, value)
    } else {
        com.selderia.mobile.presentation.ui.composables.contacts.PersonalInformation(
            modifier = modifier,
            title = title,
            value = value,
            onLongPress = onLongClick,
            onPress = onClick,
        )
    }
}

/** The tags header with its add action (no tags yet). */
@Composable
internal fun TagsHeader(modifier: Modifier = Modifier, onAddClick: () -> Unit) {
    // The named argument onAddClicked exists only on the imported TagsHeader, so this call reaches
    // it and not this wrapper. Naming it onAddClick would make the wrapper call itself.
    TagsHeader(modifier = modifier, onAddClicked = onAddClick)
}

/** The contact's tags with remove marks and an add action. */
@Composable
internal fun TagsList(modifier: Modifier = Modifier, tags: List<ContactTag>, onRemove: (Int) -> Unit, onAddClick: () -> Unit) {
    // Resolved the same way: tagsList, removeTag and onAddClicked match only the imported
    // TagsList.
    TagsList(modifier = modifier, tagsList = tags, removeTag = onRemove, onAddClicked = onAddClick)
}

/** The add-tag dialog: [onFilter] searches the tenant's tags, [onAdd] adds the picked ones. */
@Composable
internal fun AddTagDialog(
    onDismiss: () -> Unit,
    tags: List<ContactTag>,
    onFilter: (String, List<ContactTag>) -> Unit,
    onAdd: (List<ContactTag>) -> Unit,
) {
    // The imported dialog's parameter names keep this call from resolving to the wrapper itself.
    AddTagDialog(onDismiss = onDismiss, filteredTagsList = tags, filterTagsList = onFilter, onAddClicked = onAdd)
}

/**
 * Reacts to the delete state: a failure shows its message; success announces the deletion on
 * the home screen and leaves the contact.
 */
internal suspend fun UiState<Boolean>.handle(
    homeViewModel: HomeViewModel?,
    contactDeletedMessage: String,
    navHostController: NavHostController,
    scaffoldState: ScaffoldState,
) {
    // Loading and any other state fall to the else branch and do nothing.
    when (this) {
        is UiState.Success -> if (data) {
            // Success with data false does nothing. With data true, the message goes to the home
            // view model before the pop. A null homeViewModel skips the message, but the screen
            // still pops.
            homeViewModel?.sendHomeEvent(HomeUiEvent.ShowSnackBar(contactDeletedMessage))
            navHostController.popBackStack()
        }
        is UiState.Failure -> scaffoldState.snackbarHostState.showSnackbar(errorMessage)
        else -> Unit
    }
}

/** Shows the contact screen's one-time events (errors and confirmations) in its snackbar. */
internal suspend fun ContactsUiState.handle(
    scaffoldState: ScaffoldState,
    isFromConversation: Boolean,
    navHostController: NavHostController,
    context: Context,
) {
    // Error and Message show a snackbar. Dismissed pops only when the screen was opened from a
    // conversation. All other events are ignored.
    when (this) {
        is ContactsUiState.Error -> {
            // The literal message wins, and the resource id is looked up only when there is none.
            // A null or blank result shows no snackbar.
            val text = message ?: messageResourceId?.let { context.getString(it) }
            // showSnackbar suspends until the snackbar is dismissed or times out, so the caller
            // waits here before handling its next event.
            if (!text.isNullOrBlank()) scaffoldState.snackbarHostState.showSnackbar(text)
        }
        is ContactsUiState.Message -> scaffoldState.snackbarHostState.showSnackbar(text)
        is ContactsUiState.Dismissed -> if (isFromConversation) navHostController.popBackStack()
        else -> Unit
    }
}

/** The channel's type ("phone", "email", "whatsapp"...). */
internal val ChannelX.type: String? get() = channelType

/** The channel's address as shown (number, e-mail, account). */
internal val ChannelX.identifier: String? get() = channelValue

/**
 * Fills the contact (when it did not come with the navigation arguments): the cached one, then the
 * backend's, which is cached too (the details screen shows a contact once it is cached).
 */
internal fun ViewContactViewModel.getContact(contactId: String) {
    // Builds GetContactCoroutine for this view model and id, then invokes it at once inside
    // viewModelScope, so the load is cancelled if the view model is cleared.
    viewModelScope.launch { GetContactCoroutine(this@getContact, contactId)() }
}
