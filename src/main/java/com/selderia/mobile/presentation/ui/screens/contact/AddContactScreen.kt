/*
 * Builds a Compose screen for entering a new contact (name, email, address, gender, birthday, a
 * picked photo and a list of contact channels), reading and writing all form state through
 * AddContactViewModel. Arguments on the current back stack entry can seed one channel on first
 * composition. A flag from the previous entry's saved state is handed to ContactEventHandler,
 * which collects the view model's eventChannel while the screen is shown. A picked photo goes into
 * imageUri, is decoded into bitmap for the avatar, and the URI itself is passed to addContact when
 * the check action is tapped. The back action only opens a discard dialog, so leaving happens from
 * its confirm button or from the event handler.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.model.ChannelType
import com.selderia.mobile.R
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.DateInputField
import com.selderia.mobile.presentation.ui.composables.ExposedDropDownList
import com.selderia.mobile.presentation.ui.screens.contact.ConfirmDiscardDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.inputs.OutlinedTextFieldValue
import com.selderia.mobile.presentation.ui.screens.contact.PhoneInputField
import com.selderia.mobile.presentation.ui.composables.shared.LogoImage
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.utils.channelIcon
import contacts.ChannelStatus

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddContactScreen(
    navHostController: NavHostController,
    addContactViewModel: AddContactViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel?,
) {
    // Each argument is read from the current entry's bundle and is null when the route did not
    // supply it; only channel_value decides whether a channel is seeded below.
    val channelValue = navHostController.currentBackStackEntry?.arguments?.getString("channel_value")
    val channelType = navHostController.currentBackStackEntry?.arguments?.getString("channel_type")
    val channelName = navHostController.currentBackStackEntry?.arguments?.getString("channel_name")
    // This is null unless the entry below stored a Boolean under this exact key, and only a true
    // value later makes the handler write results back to that entry.
    val isFromConversation = navHostController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("from conversation")

    // Holds the URI of the last picked image; remember keeps it across recompositions but not
    // across configuration changes.
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    // The decoded form of imageUri, shown by the Avatar; it stays null until a pick succeeds.
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }

    // Any result code other than RESULT_OK, such as a cancelled pick, leaves imageUri untouched,
    // so the previously shown photo is kept.
    val startForResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result carries no intent or no data URI, imageUri becomes null, but bitmap
            // keeps its last decoded value, so the avatar still shows the old photo.
            imageUri = result.data?.data
        }
    }


    // While a URI is held, it is decoded into bitmap in the composable body, and the decoder is
    // chosen by API level.
    imageUri?.let {
        // ImageDecoder exists from API 28. Older devices use the MediaStore helper, which reads
        // the content URI through the same content resolver.
        if (Build.VERSION.SDK_INT < 28) {
            bitmap = MediaStore.Images
                .Media.getBitmap(context.contentResolver, it)

        } else {
            // createSource only wraps the content URI; decodeBitmap performs the read and throws
            // if the stream cannot be decoded.
            val source = ImageDecoder
                .createSource(context.contentResolver, it)
            bitmap = ImageDecoder.decodeBitmap(source)
        }
    }


    // Keyed on a constant, so this runs once when the screen enters composition. It seeds the
    // contact with the channel passed in the navigation arguments, while channelName and
    // channelType may still be null.
    LaunchedEffect(true) {
        if (channelValue != null) {
            addContactViewModel.addChannel(
                value = channelValue,
                ChannelDisplayName = channelName,
                channelToSave = channelType
            )
        }
    }


    val scaffoldState = rememberScaffoldState()
    // Keyed on the eventChannel instance, so collection starts once and is cancelled when the
    // screen leaves composition. Each emitted ContactsImportState goes to ContactEventHandler,
    // which may show a snackbar or pop this screen.
    LaunchedEffect(addContactViewModel.eventChannel) {
        addContactViewModel.eventChannel.collect(
            ContactEventHandler(
                scaffoldState = scaffoldState,
                homeViewModel = homeViewModel,
                addContactViewModel = addContactViewModel,
                navHostController = navHostController,
                isFromConversation = isFromConversation
            )
        )
    }

    val scrollState = rememberScrollState()
    // Only the back icon sets this; dismiss and cancel both clear it.
    var showDiscardDialog by remember { mutableStateOf(false) }


    // Expanded state of the gender drop-down. It is kept in composition rather than in the view
    // model, so it resets to closed whenever the screen is recreated.
    var exposed by remember { mutableStateOf(false) }


    // Indices from this list are passed to setChannelCountry, setChannelValue and removeChannel,
    // so positions in the rendered rows must match positions in the view model's list.
    val channelsList = addContactViewModel.channelsList

    // The view model is handed to a lifecycle-bound effect keyed on Unit, so that effect is set up
    // once for this composition.
    LifecycleDisposableEffect(Unit, addContactViewModel)

    // The strings are resolved inside the branch because stringResource is composable and is only
    // needed while the dialog is visible.
    if (showDiscardDialog) {
        val title = stringResource(R.string.lose_contact)
        val contentMessage = stringResource(R.string.exit_without_saving)
        val confirmButtonText = stringResource(R.string.exit)
        val dismissButtonText = stringResource(R.string.cancel)
        // Confirm pops the back stack without saving anything; dismiss and cancel only hide the
        // dialog and keep the entered data.
        ConfirmDiscardDialog(
            onDismiss = {
                showDiscardDialog = false
            },
            title = title,
            message = contentMessage,
            confirm = confirmButtonText,
            dismiss = dismissButtonText,
            onConfirm = {
                navHostController.popBackStack()
            },
            onCancel = {
                showDiscardDialog = false
            },
        )
    }

    // The logo is drawn first and the Scaffold is layered over it with transparent backgrounds, so
    // the logo shows through behind the top bar.
    Box(
        modifier = (
            Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxSize()
        ).statusBarsPadding()
    ) {
        LogoImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(bottom = 41.dp),
        )
        // navigationBarsPadding and imePadding keep the form and its snackbars above the
        // navigation bar and the on-screen keyboard.
        Scaffold(
            modifier = Modifier.navigationBarsPadding().imePadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { showDiscardDialog = true }) {
                            // The back arrow asks for confirmation instead of popping directly.
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { addContactViewModel.addContact(imageUri) }) {
                            // Saving passes the raw picked URI, not the decoded bitmap, and may
                            // pass null when no photo was chosen. The outcome arrives later
                            // through eventChannel.
                            Icon(imageVector = Icons.Default.Check, contentDescription = null)
                        }
                    },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp,
                )
            },
            backgroundColor = Color.Transparent,
        ) {
            // The fixed 60dp top padding places the form below the top bar area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 60.dp)
            ) {
                // SpaceEvenly splits the free height between the avatar box and the scrollable
                // form column.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // Profile picture
                    Box(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        // Tapping the avatar starts an ACTION_PICK intent over external images,
                        // and the result lands in the launcher callback above. The avatar receives
                        // the current first and family names together with bitmap.
                        Avatar(
                            modifier = Modifier.clickable {
                                startForResult.launch(
                                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                )
                            },
                            name = addContactViewModel.firstName.value,
                            familyName = addContactViewModel.familyName.value,
                            bitmap = bitmap,
                            size = 82,
                            editable = true,
                        )
                        // The add-photo badge is aligned to the avatar's bottom-right corner, and
                        // the Unspecified tint keeps the drawable's own colours.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_add_photo),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.BottomEnd),
                            tint = Color.Unspecified,
                        )
                    }
                    // Only this inner column scrolls. Its scrollState is also passed to the email,
                    // address and phone fields so those fields can act on the scroll position.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.padding_horizontal))
                            .verticalScroll(state = scrollState)
                    ) {
                        // The heading sits inside the scrolling column, so it scrolls away
                        // together with the fields.
                        Text(
                            text = stringResource(id = R.string.add_new_contact),
                            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
                        )
                        // Each field writes through its own setter on the view model and shows the
                        // matching error value read from it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // First Name Section
                            OutlinedTextFieldValue(
                                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                                label = stringResource(id = R.string.first_name),
                                value = addContactViewModel.firstName.value,
                                onValueChange = {
                                    addContactViewModel.setFirstName(it)
                                },
                                errorMessage = addContactViewModel.firstNameError.value,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            )

                            // Family Name Section
                            OutlinedTextFieldValue(
                                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                                label = stringResource(id = R.string.family_name),
                                value = addContactViewModel.familyName.value,
                                onValueChange = {
                                    addContactViewModel.setFamilyName(it)
                                },
                                errorMessage = addContactViewModel.familyNameError.value,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            )

                            // Email Address Section
                            OutlinedTextFieldValue(
                                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                                label = stringResource(id = R.string.email),
                                value = addContactViewModel.email.value,
                                onValueChange = {
                                    addContactViewModel.setEmail(it)
                                },
                                errorMessage = addContactViewModel.emailError.value,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                                // the scroll state is only handed over while the keyboard is hidden
                                scrollState = if (!WindowInsets.isImeVisible) scrollState else null,
                                autoScroll = true,
                            )

                            // Home Address Section
                            OutlinedTextFieldValue(
                                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                                label = stringResource(id = R.string.home_address),
                                value = addContactViewModel.address.value,
                                onValueChange = {
                                    addContactViewModel.setAddress(it)
                                },
                                errorMessage = addContactViewModel.addressError.value,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                                scrollState = if (!WindowInsets.isImeVisible) scrollState else null,
                                autoScroll = true,
                            )

                            // Gender Section
                            ExposedDropDownList(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = dimensionResource(id = R.dimen.padding_vertical)),
                                value = addContactViewModel.gender.value,
                                label = stringResource(id = R.string.gender),
                                expanded = exposed,
                                onValueChange = {
                                    addContactViewModel.setGender(it)
                                    exposed = false
                                },
                                options = listOf("Male", "Female", "Other"),
                                onExpandedChange = {
                                    exposed = !exposed
                                },
                                onDismissRequest = {
                                    exposed = false
                                },
                                optionLabels = listOf("Male", "Female", "Other"),
                            )

                            // Birthday Section
                            DateInputField(
                                onValueChange = { addContactViewModel.setBirthday(it) },
                                value = addContactViewModel.birthday.value,
                                errorMessage = addContactViewModel.birthdayError.value,
                            )
                        }

                        // Header row for the channel list; the add button appends a channel
                        // through addNewChannel, and the new row appears on the next
                        // recomposition.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // How to contact Text
                            Text(
                                text = stringResource(id = R.string.how_to_contact),
                                color = MaterialTheme.colors.onBackground,
                                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
                            )
                            IconButton(onClick = { addContactViewModel.addNewChannel() }) {
                                Icon(imageVector = Icons.Default.Add, contentDescription = null)
                            }
                        }
                        // iterate over the list
                        channelsList.forEachIndexed { index, channel ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Only phone channels are editable here; every other type is shown
                                // read-only through ChannelItem.
                                if (channel.type == ChannelType.PHONE) {
                                    // A blocked status takes priority over verification. Otherwise
                                    // the not-verified message appears only when both flags are
                                    // false; for example, isVerified=false with isConfirmed=true
                                    // gives an empty message.
                                    val errorMessage = if (channel.status == ChannelStatus.BLOCKED) {
                                        stringResource(id = R.string.blocked)
                                    } else if (!channel.isVerified && !channel.isConfirmed) {
                                        stringResource(id = R.string.not_verified)
                                    } else {
                                        ""
                                    }
                                    // An IN_PROGRESS channel is drawn at half opacity but still
                                    // takes input. Country falls back to the default when
                                    // phoneNumber is null, and the number falls back to an empty
                                    // string.
                                    PhoneInputField(
                                        modifier = Modifier
                                            .padding(vertical = dimensionResource(id = R.dimen.padding_vertical))
                                            .weight(1f)
                                            .alpha(if (channel.status == ChannelStatus.IN_PROGRESS) 0.5f else 1f),
                                        onCountryChange = { addContactViewModel.setChannelCountry(index, it) },
                                        country = channel.phoneNumber?.first ?: Country.defaultCountry(),
                                        value = channel.phoneNumber?.second ?: "",
                                        errorMessage = errorMessage,
                                        onValueChange = { addContactViewModel.setChannelValue(index, it) },
                                        label = stringResource(id = R.string.phone_number),
                                        scrollState = scrollState,
                                        isBlocked = channel.status == ChannelStatus.BLOCKED,
                                    )
                                } else {
                                    // weight(1f) lets the channel row take the space left after
                                    // the delete button.
                                    ChannelItem(
                                        modifier = Modifier.weight(1f),
                                        channelType = channel.type,
                                        channelDisplayName = channel.displayName,
                                    )
                                }
                                // Removal is by position, so the captured index must still point
                                // at this channel when the button is tapped.
                                IconButton(onClick = { addContactViewModel.removeChannel(index) }) {
                                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                                }
                            }
                        }
                    }
                }
                // While isLoading is true, a spinner is drawn centered over the form, on top of it
                // in the same Box.
                if (addContactViewModel.isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}

/**
 * Renders one channel as a 36dp icon with 10dp horizontal inset, followed by the display name cut
 * to one line with an ellipsis. The caller's modifier is extended with fillMaxWidth, so any width
 * set by the caller comes first in the chain.
 */
@Composable
fun ChannelItem(
    modifier: Modifier = Modifier,
    channelType: ChannelType,
    channelDisplayName: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth(),
    ) {

        // With selected set to false, channelIcon is asked for the unselected variant, and the
        // Unspecified tint keeps the painter's own colours.
        Icon(
            painter = channelIcon(
                channelType = channelType,
                selected = false,
            ),
            contentDescription = "channel icon",
            modifier = Modifier
                .size(36.dp)
                .padding(horizontal = 10.dp),
            tint = Color.Unspecified,
        )

        // fillMaxWidth takes the rest of the row, so long names are truncated at the row's end
        // rather than pushing anything off screen.
        Text(
            text = channelDisplayName,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
    }
}
