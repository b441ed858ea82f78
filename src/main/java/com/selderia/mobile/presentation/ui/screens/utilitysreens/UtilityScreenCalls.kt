package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// The names the utility screens call, joined to what NewMessageViewModel declares.

fun NewMessageViewModel.setPhoneNumber(number: String) = setPhoneNumber(value = number)

/**
 * The named argument `type` matches only the view model's member, and Kotlin prefers an applicable
 * member over an extension, so this call forwards to the member instead of calling itself.
 */
fun NewMessageViewModel.setBottomSheetType(bottomSheetType: ScreenState) = setBottomSheetType(type = bottomSheetType)

/**
 * Reads the member under the getter-style name the screens call and applies no mapping, so
 * collectors see the view model's own stream.
 */
fun NewMessageViewModel.getPhoneNumberStateFlow() = phoneNumberStateFlow

/**
 * Follows the same pattern: the member is returned as it is, under the getter name the screens
 * use.
 */
fun NewMessageViewModel.getSelectedPhoneNumbers() = selectedPhoneNumbers

/**
 * Returns the member as it is, under the getter name the screens use.
 */
fun NewMessageViewModel.getFullPhoneNumber() = fullPhoneNumber

/** A network image drawn with [contentScale] (the full-image viewer's picture). */
@androidx.compose.runtime.Composable
fun ImageComposable(
    contentScale: androidx.compose.ui.layout.ContentScale,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    networkUrl: String,
) {
    // GlideImage loads the URL string as its image model and scales the result into the modifier's
    // bounds according to contentScale.
    com.skydoves.landscapist.glide.GlideImage(
        imageModel = networkUrl,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/** The full-image viewer's top-bar actions: download, then share. */
@androidx.compose.runtime.Composable
fun ShareImageTopBarContent(
    imageUrl: String?,
    context: android.content.Context,
    imageSharePath: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    bitmap: androidx.compose.runtime.MutableState<android.graphics.Bitmap?>,
) {
    // The action object is built again each time this composable runs, from the current context
    // and URL, and is used directly as the click handler; a null imageUrl reaches it unchanged.
    androidx.compose.material.IconButton(onClick = ImageDownloadAction(context = context, imageUrl = imageUrl)) {
        // The literal description is the text that accessibility services announce for the
        // download button.
        androidx.compose.material.Icon(
            imageVector = androidx.compose.material.icons.Icons.Filled.Download,
            contentDescription = "download",
        )
    }
    // The ObjectRef and the MutableState are passed as references, not as their values, so
    // anything the share action stores in them is visible to the caller that owns them.
    androidx.compose.material.IconButton(onClick = ShareImageAction(imageSharePath = imageSharePath, context = context, bitmap = bitmap)) {
        // The literal description is the text that accessibility services announce for the share
        // button.
        androidx.compose.material.Icon(
            imageVector = androidx.compose.material.icons.Icons.Filled.Share,
            contentDescription = "share",
        )
    }
}

// --- Share-text screen and its new-message form ---

/** The chosen sending channel (phone number). */
val NewMessageViewModel.userSelectedChannelState get() = userSelectedChannelFlow

/** The recipients picked so far: typed phone numbers (String) and contacts. */
val NewMessageViewModel.recipients get() = selectedContactsFlow

/** The recipients picked so far: typed phone numbers (String) and contacts. */
val NewMessageViewModel.selectedContacts get() = selectedContactsFlow

/** Drops the drafted message text. */
fun NewMessageViewModel.clearNewMessage() = setMessage("")

/**
 * Despite the word Text in its name, this setter takes a Boolean: it sets whether the snippet is
 * shared.
 */
fun com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel.setSharedSnippetText(value: Boolean) =
    setSharedSnippet(value)

/**
 * Each call asks the view model's isFormValid again, so the answer reflects the form as it is at
 * that moment.
 */
fun com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel.checkValidInput(): Boolean = isFormValid()

/** A snippet's text is its template. */
val models.Snippet.text: String get() = template

/**
 * fullName may be null, so callers that need text must supply their own fallback.
 */
fun contact.dto.Contact.getFullName(): String? = fullName

/**
 * Unlike getFullName, this has a non-null String return type, so callers never need a null
 * fallback.
 */
fun contact.dto.Contact.getGivenName(): String = givenName

/** Typing in the recipient phone field. */
typealias PhoneNumberChangeHandler = MessageValueChangedHandler

/** Adds the typed phone number as a recipient (once valid). */
typealias AddRecipientAction = SendMessageOnClickAction

/** Picking a sending channel from the dropdown: selects it and closes the dropdown. */
class IgnoreValueChange(
    private val model: NewMessageViewModel,
    private val exposed: androidx.compose.runtime.MutableState<Boolean>,
) : (String) -> Unit {
    /**
     * The class implements (String) -> Unit, so an instance can be passed wherever the dropdown
     * expects a selection callback.
     */
    override fun invoke(channel: String) {
        // The picked channel is stored on the model before the menu closes, so the selection is
        // kept within the same event.
        model.setUserSelectedChannel(channel)
        // Writing false to the shared state collapses the dropdown when whatever reads `exposed`
        // next recomposes.
        exposed.value = false
    }
}

/** Marks the message field (test tag), as the conversation footer's field is marked. */
fun androidx.compose.ui.Modifier.messageInputField(): androidx.compose.ui.Modifier =
    testTag("message_input_field")

/** The alpha of the send icon while the number is being verified. */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
fun verifyingAlpha(level: Int): Float = androidx.compose.material.ContentAlpha.medium

/** A full-width text button with a leading icon. */
@androidx.compose.runtime.Composable
fun TextIconButton(
    icon: androidx.compose.ui.graphics.painter.Painter,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    label: String,
    onClick: () -> Unit,
) {
    // The caller's modifier goes to the TextButton, so the button spans the full width only if
    // that modifier asks for it, for example with fillMaxWidth.
    androidx.compose.material.TextButton(onClick = onClick, modifier = modifier) {
        // The description is null because the label beside the icon already names the action.
        androidx.compose.material.Icon(painter = icon, contentDescription = null)
        // A fixed 8 dp gap separates the icon from the label.
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
        // weight(1f) is available because TextButton's content runs in a RowScope, and it gives
        // the label all the width left over after the icon and the gap.
        androidx.compose.material.Text(text = label, modifier = androidx.compose.ui.Modifier.weight(1f))
    }
}

/** A recipient chip; tapping it or its remove mark drops the recipient. */
@androidx.compose.runtime.Composable
fun SelectableChip(item: String, onClick: () -> Unit, onLongClick: () -> Unit, selected: Boolean) =
    com.selderia.mobile.presentation.ui.screens.SelectableChip(
        name = item,
        removable = selected,
        onClick = onClick,
        onRemove = onLongClick,
    )

/** The sending-channel dropdown of the new-message form. */
@androidx.compose.runtime.Composable
fun ExposedDropDownList(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    selectedItem: String,
    label: String,
    exposed: Boolean,
    onDismiss: (String) -> Unit,
    itemList: List<String>,
    onShow: () -> Unit,
    onHide: () -> Unit,
    onSelectItem: List<String>,
) = com.selderia.mobile.presentation.ui.composables.ExposedDropDownList(
    modifier = modifier,
    value = selectedItem,
    placeHolder = label,
    expanded = exposed,
    onSelectedChange = onDismiss,
    options = itemList,
    onDismissRequest = onHide,
    onExpandChange = onShow,
    data = onSelectItem,
)

/** The recipient phone field of the new-message form, with [content] at its end. */
@androidx.compose.runtime.Composable
fun PhoneNumberField(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    label: String,
    value: String,
    country: com.selderia.mobile.countryselector.Country,
    onCountryCodeSelected: (com.selderia.mobile.countryselector.Country) -> Unit,
    onValueChange: (String) -> Unit,
    error: String,
    content: @androidx.compose.runtime.Composable () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.inputs.PhoneNumberField(
    modifier = modifier,
    onCountrySelected = onCountryCodeSelected,
    country = country,
    phoneNumber = value,
    phoneError = error,
    onPhoneNumberChanged = onValueChange,
    labelText = label,
    trailingIcon = content,
)

/** The snippet form of the share sheet. */
@androidx.compose.runtime.Composable
fun SaveSnippetForm(
    shortcutTitle: String,
    shortcutTemplate: String,
    shortcutTitleError: androidx.compose.runtime.State<Boolean>,
    shortcutTemplateError: androidx.compose.runtime.State<Boolean>,
    isShared: Boolean,
    updateShortcutTitle: (String) -> Unit,
    updateShortcutTemplate: (String) -> Unit,
    onIsSharedChange: (Boolean) -> Unit,
    onSave: () -> Unit,
    isFormValid: () -> Boolean,
    focusManager: androidx.compose.ui.focus.FocusManager,
) = com.selderia.mobile.presentation.ui.composables.snippets.SaveSnippetForm(
    snippetNameText = shortcutTitle,
    snippetTemplateText = shortcutTemplate,
    snippetNameTextError = shortcutTitleError,
    snippetTemplateTextError = shortcutTemplateError,
    sharedSnippet = isShared,
    onSnippetNameChange = updateShortcutTitle,
    onSnippetTemplateChange = updateShortcutTemplate,
    onSharedSnippetChange = onIsSharedChange,
    onSaveSnippetClicked = onSave,
    checkValidInput = isFormValid,
    focusManager = focusManager,
)

/** The snippet list of the share sheet. */
@androidx.compose.runtime.Composable
fun SnippetsContent(
    snippetsViewModel: com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel,
    onNewSnippet: () -> Unit,
    onSendSnippet: (models.Snippet) -> Unit,
    onEditSnippet: (models.Snippet) -> Unit,
    onDeleteSnippet: (models.Snippet) -> Unit,
) = com.selderia.mobile.presentation.ui.screens.settings.snippets.SnippetsContent(
    snippetsViewModel = snippetsViewModel,
    onAddSnippetClicked = onNewSnippet,
    onSnippetClicked = onSendSnippet,
    onEditSnippetClick = onEditSnippet,
    onDeleteSnippetClick = onDeleteSnippet,
)

/** The recipient picker sheet; picking a blocked contact only shows [onBlockedContactSelected]'s toast. */
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
@androidx.compose.runtime.Composable
fun ContactSelectionSheet(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    selectableContactList: List<com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact>,
    onSelectContact: (com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact) -> Unit,
    onUnselectContact: (com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact) -> Unit,
    onSelectChannel: (com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact, String, Int) -> Unit,
    onUnselectChannel: (com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact, String, Int) -> Unit,
    onBlockedContactSelected: (String) -> Unit,
    hideSheet: () -> Unit,
    done: () -> Unit,
) {
    // The message is resolved here, during composition, because stringResource is composable and
    // cannot be called from inside the click callback below.
    val blocked = androidx.compose.ui.res.stringResource(com.selderia.mobile.R.string.contact_blocked)
    // Every argument passes through unchanged except the blocked-contact callback, which becomes a
    // lambda that reports the resolved text whatever the picker passes to it.
    com.selderia.mobile.presentation.ui.screens.NewMessageContactSelection(
        modifier = modifier,
        selectableContactList = selectableContactList,
        onSelectContact = onSelectContact,
        onUnselectContact = onUnselectContact,
        onSelectChannel = onSelectChannel,
        onUnselectChannel = onUnselectChannel,
        onBlockedContactSelected = { onBlockedContactSelected(blocked) },
        hideSheet = hideSheet,
        done = done,
    )
}

/** A bottom sheet's frame; [onDismiss] runs on back. */
@androidx.compose.runtime.Composable
fun BottomSheetContainer(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    onDismiss: (() -> Unit)? = null,
    content: @androidx.compose.runtime.Composable () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheet(
    modifier = modifier,
    onBackPressed = onDismiss,
    content = content,
)

/** The share-text screen's top bar (title, back to the inbox, send). */
@androidx.compose.runtime.Composable
fun ShareTextTopBar(
    navController: androidx.navigation.NavHostController,
    newMessageViewModel: NewMessageViewModel,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
) = ShareTextContentComposable(navController, newMessageViewModel, coroutineScope, keyboardController)

/** The share sheet's snippet form. */
@androidx.compose.runtime.Composable
fun ShareTextContentComposable(
    snippetsViewModel: com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel,
    focusManager: androidx.compose.ui.focus.FocusManager,
    newMessageViewModel: NewMessageViewModel,
) = SnippetsScreenContent(snippetsViewModel, focusManager, newMessageViewModel)

/** The share-text screen's body: the message and recipient form. */
@androidx.compose.runtime.Composable
fun ShareSheetSelectionHandler(
    newMessageViewModel: NewMessageViewModel,
    newMessageState: String,
    scrollSnippetsPanel: androidx.compose.foundation.ScrollState,
    openSubmitCustomTIme: androidx.compose.runtime.MutableState<Boolean>,
    snippetsViewModel: com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel,
) = NewMessageScreenContent(
    androidx.compose.foundation.layout.PaddingValues(0.dp),
    newMessageViewModel,
    newMessageState,
    scrollSnippetsPanel,
    openSubmitCustomTIme,
    snippetsViewModel,
)

/** Picks the number the new message is sent from. */
fun NewMessageViewModel.selectPhoneNumber(number: String) = setUserSelectedChannel(number)
