/*
 * Shows one contact's details and lets the user message, call, copy, tag, edit, unblock or delete
 * that contact. The stateful ViewContactScreen loads data through ViewContactViewModel, collects
 * its delete state and event flow, and picks a layout from the details UiState. It then hands
 * everything to the stateless ViewContactScreen overload, which draws the header, the action row
 * and the scrolling sections. The dialog, scroll and scaffold state are created once in the outer
 * screen and shared with the inner one, so the inner screen opens a dialog only by writing an enum
 * value into dialogState. The outer `when` over that value shows at most one dialog at a time, and
 * phoneNumberPickerDialog is one of them.
 */
package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import android.util.Log
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.utils.formatPhoneNumber
import app.model.ChannelType
import com.selderia.mobile.data.models.contact.BlockStatus
import contact.dto.Contact
import contact.dto.ContactDetails
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.IconTextButton
import com.selderia.mobile.presentation.ui.composables.contacts.CheckboxField
import com.selderia.mobile.presentation.ui.composables.contacts.PersonalInformation
import com.selderia.mobile.presentation.ui.composables.contacts.tags.AddTagDialog
import com.selderia.mobile.presentation.ui.composables.contacts.tags.TagsHeader
import com.selderia.mobile.presentation.ui.composables.contacts.tags.TagsList
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.ui.composables.shared.LogoImage
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.contact.ContactActionButton
import com.selderia.mobile.presentation.ui.theme.UnblockColor
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

/**
 * Lists the given numbers as tappable rows in an AlertDialog, skipping null entries, so a list of
 * three where one is null shows two rows. A tap first reports the number and then closes the
 * dialog.
 */
@Composable
fun phoneNumberPickerDialog(
    phoneNumbers: List<String?>,
    onPhoneNumberSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The title slot is left empty and the heading is drawn inside the buttons slot instead, so
    // the heading, the dividers and the rows all share one full-width column.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        buttons = {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(
                    text = stringResource(R.string.select_phone_number),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    style = MaterialTheme.typography.body2
                )
                Divider()
                // Each kept number gets a divider below it, so the rows are separated from each
                // other and from the heading divider above.
                phoneNumbers.forEach { number ->
                    if (number != null) {
                        TextButton(
                            onClick = {
                                onPhoneNumberSelected(number)
                                onDismiss() // Dismiss the dialog after selection
                            },
                            contentPadding = PaddingValues(16.dp)
                        ) {
                            Text(text = number)
                        }
                        Divider()
                    }
                }
            }
        },
        title = {}
    )
}

/**
 * Stateless body of the contact screen, drawn from values the stateful overload has already
 * resolved. It reads the view model directly only for phone channels and tags, and for callbacks
 * such as clipboard copies, calls, tag removal and the Edit and Message navigation. A dialog is
 * opened only by setting dialogState.
 */
@Composable
fun ViewContactScreen(
    contactDetails: ContactDetails,
    contactState: UiState.Success<Contact>?,
    isContactUnBlocked: Boolean,
    deleteState: State<UiState<Boolean>>,
    navHostController: NavHostController,
    contact: Contact?,
    viewContactViewModel: ViewContactViewModel,
    isFromConversation: Boolean,
    contactId: String,
    scrollState: ScrollState,
    dialogState: MutableState<ViewContactDialog?>,
    context: Context,
    isYobiSupport: Boolean
) {
    // The outer Box lets the progress indicator at the end be drawn centred on top of the whole
    // column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The logo sits in a matchParentSize box, so the header column alone sets the header
            // height and the logo fills whatever space that column takes.
            Box(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.matchParentSize()) {
                    LogoImage()
                }
                Column(
                    modifier = Modifier.padding(bottom = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = { navHostController.popBackStack() }) {
                                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                            }
                        },
                        actions = {
                            if (!isYobiSupport && isContactUnBlocked) {
                                // Before navigating, the contact parcel, the conversation flag and
                                // contactDetails are written onto the current back-stack entry,
                                // which becomes the entry directly below the edit screen. The id
                                // in the route comes from contactDetails.id.
                                TextButton(
                                    onClick = {
                                        navHostController.currentBackStackEntry?.arguments?.putParcelable("contact", contact)
                                        navHostController.currentBackStackEntry?.savedStateHandle?.set("from conversation", isFromConversation)
                                        navHostController.currentBackStackEntry?.savedStateHandle?.set("contactDetails", contactDetails)
                                        navHostController.navigate(
                                            NavigationRoutes.EditContactRoute.withPath("contacts", contactDetails.id)
                                        )
                                    }
                                ) {
                                    Text(text = stringResource(R.string.edit))
                                }
                            }
                        },
                        backgroundColor = Color.Transparent,
                        elevation = 0.dp
                    )

                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Avatar(
                            firstName = contactDetails.givenName ?: "",
                            lastName = contactDetails.familyName ?: "",
                            imageUrl = contactDetails.avatar ?: "",
                            size = 82f,
                            border = true
                        )
                        // Null name parts become empty strings, so a contact with neither name
                        // shows a single space rather than the word "null".
                        Text(
                            text = "${contactDetails.givenName ?: ""} ${contactDetails.familyName ?: ""}",
                            modifier = Modifier.padding(top = 10.dp),
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.h1.copy(textAlign = TextAlign.Center)
                        )
                        // A blocked contact shows the blocked label with 15dp bottom padding.
                        // Otherwise a 15dp spacer takes its place, so the avatar block keeps its
                        // bottom spacing in both states.
                        if (!isContactUnBlocked) {
                            Text(
                                text = stringResource(R.string.contact_blocked),
                                modifier = Modifier.padding(top = 8.dp, bottom = 15.dp),
                                color = MaterialTheme.colors.background.copy(alpha = ContentAlpha.medium),
                                style = MaterialTheme.typography.h1.copy(textAlign = TextAlign.Center)
                            )
                        } else {
                            Spacer(modifier = Modifier.height(15.dp))
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.horizontal_padding), vertical = 16.dp)
            ) {
                // Message navigates to the conversation route using the first channel's value, or
                // an empty segment if there is none. The query flag is true only when the loaded
                // contact's blockStatus is BLOCKED, so a null contact gives
                // `?is_blocked_channel=false`.
                IconTextButton(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .widthIn(max = 120.dp)
                        .aspectRatio(2.5f),
                    icon = R.drawable.ic_chat,
                    text = stringResource(R.string.message),
                    onClick = {
                        navHostController.previousBackStackEntry?.arguments
                            ?.putString("channel_preferred_name", contact?.preferredName)
                        val channelValue = contactDetails.channels.firstOrNull()?.value ?: ""
                        navHostController.navigate(
                            "${NavigationRoutes.ContactRoute.route}/contacts/${contactDetails.id}/$channelValue" +
                                "?is_blocked_channel=${contact?.blockStatus == BlockStatus.BLOCKED}"
                        )
                    }
                )
                // The weight with fill = false plus widthIn and aspectRatio caps each button at
                // 120dp wide and 48dp high (120 / 2.5), letting it shrink in narrow rows without
                // stretching wider.
                IconTextButton(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .widthIn(max = 120.dp)
                        .aspectRatio(2.5f),
                    icon = R.drawable.ic_call,
                    text = stringResource(R.string.call),
                    onClick = {
                        if (viewContactViewModel.phoneChannels().size > 1) {
                            dialogState.value = ViewContactDialog.CHOOSE_CONTACT_PHONE_DIALOG
                        } else {
                            viewContactViewModel.callContact()
                        }
                    }
                )
            }

            // Only this column scrolls, so the header and the action row stay fixed above it. The
            // scrollState comes from the caller, so the offset is kept when the caller switches
            // between its Success, Refreshing and Error layouts.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.horizontal_padding))
                    .zIndex(2f)
                    .verticalScroll(scrollState)
            ) {
                // The section appears only when hasPersonalInformation reports data. Inside it,
                // mobile, email and birthday are each shown only when non-null and not blank, and
                // tapping a row copies its value.
                if (contactDetails.hasPersonalInformation()) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(R.string.personal_information),
                            modifier = Modifier.padding(vertical = 20.dp),
                            style = MaterialTheme.typography.h3
                        )

                        val mobilePhone = contactDetails.mobilePhone
                        if (mobilePhone?.isNotBlank() == true) {
                            PersonalInformation(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                                title = stringResource(R.string.mobile),
                                value = mobilePhone,
                                onClick = { value ->
                                    viewContactViewModel.copyStringToClipboard(context, value)
                                }
                            )
                        }

                        val email = contactDetails.email
                        if (email?.isNotBlank() == true) {
                            PersonalInformation(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                                title = stringResource(R.string.email),
                                value = email,
                                onClick = { value ->
                                    viewContactViewModel.copyStringToClipboard(context, value)
                                }
                            )
                        }

                        val birthday = contactDetails.birthday
                        if (birthday?.isNotBlank() == true) {
                            PersonalInformation(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                                title = stringResource(R.string.birthday),
                                value = birthday,
                                onClick = { value ->
                                    viewContactViewModel.copyStringToClipboard(context, value)
                                }
                            )
                        }
                    }
                }

                // The divider is drawn even when the personal-information section is hidden.
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                    color = MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                    thickness = 1.dp
                )

                // phone numbers
                if (viewContactViewModel.phoneChannels().isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(R.string.phone_numbers),
                            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                            style = MaterialTheme.typography.h3
                        )

                        // Titles are numbered from one: the third channel shows the phone_number
                        // string followed by "3". The displayed value is formatted with the "US"
                        // region, while a tap copies the raw channel.value, not the formatted
                        // text.
                        viewContactViewModel.phoneChannels().forEachIndexed { index, channel ->
                            PersonalInformation(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                title = "${stringResource(R.string.phone_number)} ${index + 1}",
                                value = channel.value?.let { formatPhoneNumber(it, "US") },
                                onClick = {
                                    viewContactViewModel.copyStringToClipboard(context, channel.value)
                                }
                            )
                        }
                    }
                }

                // Every channel whose type differs from the PHONE type value falls here, so phone
                // channels appear only in the section above and never twice.
                val otherChannels = contactDetails.channels?.filter { it.type != ChannelType.PHONE.value }
                if (otherChannels?.isNotEmpty() == true) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(R.string.other_channels),
                            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                            style = MaterialTheme.typography.h3
                        )

                        // The row title is the channel type in upper case, and the value shown and
                        // copied is the channel identifier.
                        otherChannels.forEach { channel ->
                            PersonalInformation(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                title = channel.type?.uppercase(),
                                value = channel.identifier,
                                onClick = { value ->
                                    viewContactViewModel.copyStringToClipboard(context, value)
                                }
                            )
                        }
                    }
                }

                // A tap copies through the view model, while a long press goes through the
                // top-level copyToClipboard function with the given context.
                if (contactDetails.customFields.isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(R.string.custom_fields),
                            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                            style = MaterialTheme.typography.h3
                        )
                        contactDetails.customFields.forEach { customField ->
                            CheckboxField(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                                title = customField.name,
                                value = customField.value,
                                type = customField.type,
                                onClick = {
                                    viewContactViewModel.copyStringToClipboard(context, it)
                                },
                                onLongClick = {
                                    copyToClipboard(context, it)
                                }
                            )
                        }
                    }
                }

                // With no tags, only the header with its add action is shown. Otherwise TagsList
                // shows the tags and also offers add, and removal passes this screen's contactId
                // together with the tag id.
                if (viewContactViewModel.tagsListState().isEmpty()) {
                    TagsHeader(
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                        onAddClick = {
                            dialogState.value = ViewContactDialog.ADD_TAG_DIALOG
                        }
                    )
                } else {
                    TagsList(
                        modifier = Modifier.padding(top = 16.dp),
                        tags = viewContactViewModel.tagsListState(),
                        onRemove = { tagId ->
                            viewContactViewModel.removeTagById(contactId, tagId)
                        },
                        onAddClick = {
                            dialogState.value = ViewContactDialog.ADD_TAG_DIALOG
                        }
                    )
                }

                Text(
                    text = stringResource(R.string.options),
                    modifier = Modifier.padding(top = 24.dp).padding(vertical = 20.dp),
                    style = MaterialTheme.typography.h3
                )

                // This Edit button appears whether or not the contact is blocked. It stores only
                // contactDetails on the current entry and builds the route from contactId, unlike
                // the top-bar action.
                TextButton(
                    onClick = {
                        navHostController.currentBackStackEntry?.savedStateHandle?.set("contactDetails", contactDetails)
                        navHostController.navigate(
                            NavigationRoutes.EditContactRoute.withPath("contacts", contactId)
                        )
                    },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    shape = RoundedCornerShape(6),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.05f)
                    ),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 12.dp)
                ) {
                    Text(text = stringResource(R.string.edit_contact))
                }

                // Checked case by case, at most one of Unblock and Delete is shown. A blocked
                // contact gets Unblock. An unblocked contact whose isYobiSupport is false gets
                // Delete. An unblocked contact with isYobiSupport true gets neither.
                if (!isContactUnBlocked) {
                    ContactActionButton(
                        text = stringResource(R.string.unblock),
                        icon = painterResource(R.drawable.ic_unblock),
                        color = UnblockColor,
                        onClick = {
                            dialogState.value = ViewContactDialog.UNBLOCK_CONTACT_DIALOG
                        },
                        enabled = true
                    )
                }

                if (!isYobiSupport && isContactUnBlocked) {
                    ContactActionButton(
                        text = stringResource(R.string.delete_contact),
                        icon = painterResource(R.drawable.ic_delete),
                        color = MaterialTheme.colors.primaryVariant,
                        onClick = {
                            dialogState.value = ViewContactDialog.DELETE_CONTACT_DIALOG
                        },
                        enabled = deleteState.value !is UiState.Loading
                    )
                }
            }
        }

        // The overlay spinner covers both a pending delete and a block-status change that the
        // loaded contact reports as IN_PROGRESS.
        if (deleteState.value is UiState.Loading || contactState?.data?.blockStatus == BlockStatus.IN_PROGRESS) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}


/**
 * Stateful entry point for the screen. It resolves the details state and the navigation inputs,
 * starts loading, and routes delete results and view-model events to their handlers. It also shows
 * whichever dialog dialogState names, and chooses a layout for each UiState variant.
 */
@Composable
fun ViewContactScreen(
    contactId: String,
    viewContactViewModel: ViewContactViewModel = hiltViewModel(),
    navHostController: NavHostController,
    homeViewModel: HomeViewModel?
) {
    // The details state is read once at the top of each composition, and the `when` inside the
    // Scaffold branches on this snapshot.
    val contactDetailsState = viewContactViewModel.contactDetailsState.value

    // from conversation
    val contact = navHostController.currentBackStackEntry?.arguments?.getParcelable<Contact>("contact")
    // The message is resolved here because stringResource can only be called from composition, not
    // from inside the collecting coroutine below.
    val contactDeletedMessage = stringResource(R.string.contact_deleted)
    // This one scaffold state is given to the Scaffold and to both flow handlers, so they all act
    // on this screen's Scaffold.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Set by the conversation on its own entry (the one below this screen); false when the screen is
    // not opened from a conversation.
    val isFromConversation = remember { navHostController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("from conversation") ?: false }

    // A null value means no dialog is open. The inner screen writes a ViewContactDialog value and
    // the `when` below renders the matching dialog.
    val dialogState = remember { mutableStateOf<ViewContactDialog?>(null) }
    val scrollState = rememberScrollState()

    // Loading starts only after the refresh flag is forwarded. Details are requested first, then a
    // passed-in contact is reused through setContact, and getContact fetches by id only when none
    // was passed. collect never returns, so it must come last, and event handling needs its own
    // effect.
    LaunchedEffect(true) {
        // The refresh_channels flag an edit left on this screen's entry is handed on to the
        // conversation below, which reloads the contact when it shows again.
        if (isFromConversation) {
            Log.d("myLog", "ViewContactScreen isFromConversation $isFromConversation")
            val refreshChannels = navHostController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("refresh_channels") ?: false
            if (refreshChannels) navHostController.previousBackStackEntry?.savedStateHandle?.set("refresh_channels", true)
        }
        viewContactViewModel.loadContactDetails(contactId)
        if (contact != null) {
            viewContactViewModel.setContact(contact)
        } else {
            viewContactViewModel.getContact(contactId)
        }
        // Every value emitted by deleteState, including the one present when collection starts, is
        // passed to handle together with the home view model, the message and the navigation and
        // scaffold objects.
        viewContactViewModel.deleteState.collect {
            it.handle(homeViewModel, contactDeletedMessage, navHostController, scaffoldState)
        }
    }

    // Runs in parallel with the effect above for the screen's whole time in composition, handing
    // each view-model event the scaffold state, the conversation flag, the controller and the
    // context.
    LaunchedEffect(Unit) {
        viewContactViewModel.eventFlow.collect { event ->
            event.handle(scaffoldState, isFromConversation, navHostController, context)
        }
    }

    // Because dialogState holds a single value, opening one dialog replaces any other. Each
    // dialog's dismiss path writes null back to close it.
    when (dialogState.value) {
        ViewContactDialog.CHOOSE_CONTACT_PHONE_DIALOG -> {
            // Null phone values are passed through and are skipped by the picker itself. A picked
            // number goes to makeCall rather than to callContact.
            phoneNumberPickerDialog(
                phoneNumbers = viewContactViewModel.phoneChannels().map { it.value },
                onPhoneNumberSelected = { phoneNumber ->
                    viewContactViewModel.makeCall(phoneNumber)
                },
                onDismiss = {
                    dialogState.value = null
                }
            )
        }

        // Tag choices go to addTagsIfAbsent for this contactId, and the filter callback delegates
        // searching to filterTenantTags.
        ViewContactDialog.ADD_TAG_DIALOG -> {
            AddTagDialog(
                onDismiss = {
                    dialogState.value = null
                },
                tags = viewContactViewModel.tagsListState.value,
                onFilter = { query, tagsList ->
                    viewContactViewModel.filterTenantTags(query, tagsList)
                },
                onAdd = { tags ->
                    viewContactViewModel.addTagsIfAbsent(contactId, tags)
                }
            )
        }

        // Confirming calls unblockContact with this screen's contactId. Cancelling and outside
        // dismissal both clear dialogState.
        ViewContactDialog.UNBLOCK_CONTACT_DIALOG -> {
            showConfirmDialog(
                onDismiss = {
                    dialogState.value = null
                },
                title = stringResource(R.string.unblock),
                phrase = stringResource(R.string.unblock_message),
                positiveAction = {
                    viewContactViewModel.unblockContact(contactId)
                },
                negativeAction = {
                    dialogState.value = null
                }
            )
        }

        // Confirming calls deleteContact. The result comes back through deleteState, which
        // disables the Delete button, shows the overlay spinner, and is passed to the handler in
        // the first effect.
        ViewContactDialog.DELETE_CONTACT_DIALOG -> {
            showConfirmDialog(
                onDismiss = {
                    dialogState.value = null
                },
                title = stringResource(R.string.delete_title),
                phrase = stringResource(R.string.delete_message),
                positiveAction = {
                    viewContactViewModel.deleteContact(contactId)
                },
                negativeAction = {
                    dialogState.value = null
                }
            )
        }

        else -> {}
    }

    // LifecycleDisposableEffect receives the view model with Unit as its first argument.
    LifecycleDisposableEffect(Unit, viewContactViewModel)

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        scaffoldState = scaffoldState
    ) {
        // Success draws the screen, with a spinner on top while isLoading is true. Refreshing and
        // Error reuse any stale data, and only Refreshing adds a spinner over it. Without data,
        // Refreshing shows only a spinner and Error shows a retry action. Loading shows a spinner,
        // and any other state draws nothing.
        when (contactDetailsState) {
            is UiState.Success -> {
                val contactDetails = contactDetailsState.data
                // The cast checks only that the value is a Success, since the generic argument is
                // erased. Any other state, or a null value, throws and is caught, giving null, so
                // the contact is treated as not yet loaded.
                val contactState = try {
                    viewContactViewModel.contactState.value as UiState.Success<Contact>
                } catch (e: Exception) {
                    null
                }
                // Either source can mark the contact unblocked. For example, with details.blocked
                // = true and no loaded contact, the value is false and the blocked label and
                // Unblock button show. Once the contact reports UNBLOCKED, it becomes true even
                // though the details still say blocked.
                val isContactUnBlocked =
                    contactState?.data?.blockStatus == BlockStatus.UNBLOCKED || !contactDetails.blocked
                val deleteState = viewContactViewModel.deleteState.collectAsState()
                Box(modifier = Modifier.fillMaxSize()) {
                    ViewContactScreen(
                        contactDetails = contactDetails,
                        contactState = contactState,
                        isContactUnBlocked = isContactUnBlocked,
                        deleteState = deleteState,
                        navHostController = navHostController,
                        contact = contact,
                        viewContactViewModel = viewContactViewModel,
                        isFromConversation = isFromConversation,
                        contactId = contactId,
                        scrollState = scrollState,
                        dialogState = dialogState,
                        context = context,
                        isYobiSupport = viewContactViewModel.supportContactId.value == contactId
                    )
                    if (viewContactViewModel.isLoading.value) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }

            is UiState.Refreshing -> {
                val contactDetails = contactDetailsState.data
                if (contactDetails != null) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        val contactState = try {
                            viewContactViewModel.contactState.value as UiState.Success<Contact>
                        } catch (e: Exception) {
                            null
                        }
                        ViewContactScreen(
                            contactDetails = contactDetails,
                            contactState = contactState,
                            isContactUnBlocked = contactState?.data?.blockStatus == BlockStatus.UNBLOCKED || !contactDetails.blocked,
                            deleteState = viewContactViewModel.deleteState.collectAsState(),
                            navHostController = navHostController,
                            contact = contact,
                            viewContactViewModel = viewContactViewModel,
                            isFromConversation = isFromConversation,
                            contactId = contactId,
                            scrollState = scrollState,
                            dialogState = dialogState,
                            context = context,
                            isYobiSupport = viewContactViewModel.supportContactId.value == contactId
                        )
                        // This spinner is always drawn on top in this branch, so stale details
                        // stay visible underneath while new ones load.
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }

            is UiState.Error -> {
                val contactDetails = contactDetailsState.data
                if (contactDetails != null) {
                    val contactState = try {
                        viewContactViewModel.contactState.value as UiState.Success<Contact>
                    } catch (e: Exception) {
                        null
                    }
                    val isContactUnBlocked =
                        contactState?.data?.blockStatus == BlockStatus.UNBLOCKED || !contactDetails.blocked
                    val deleteState = viewContactViewModel.deleteState.collectAsState()
                    val isYobiSupport = viewContactViewModel.supportContactId.value == contactId
                    // Unlike the Refreshing branch, no spinner is drawn here, so the last details
                    // stay usable after a failed reload.
                    ViewContactScreen(
                        contactDetails = contactDetails,
                        contactState = contactState,
                        isContactUnBlocked = isContactUnBlocked,
                        deleteState = deleteState,
                        navHostController = navHostController,
                        contact = contact,
                        viewContactViewModel = viewContactViewModel,
                        isFromConversation = isFromConversation,
                        contactId = contactId,
                        scrollState = scrollState,
                        dialogState = dialogState,
                        context = context,
                        isYobiSupport = isYobiSupport
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // With no details to show, the only content is this action, which restarts
                        // loadContactDetails for the same id.
                        TextActionButton(
                            onClick = {
                                viewContactViewModel.loadContactDetails(contactId)
                            }
                        )
                    }
                }
            }

            is UiState.Loading -> {
                // This branch shows no stale data, only a centred spinner.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

            else -> {}
        }
    }
}
