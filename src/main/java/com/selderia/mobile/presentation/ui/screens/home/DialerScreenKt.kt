/*
 * Builds the dialer screen in Jetpack Compose. DialerScreen reads its state from a DialerViewModel
 * and shows one of two views: the number entry view when model.hasPhoneChannel is true, or an
 * empty state whose button navigates to the "get_number" route. In the entry view, the area above
 * the input shows one of four things, in order of priority: matched contacts, a spinner while
 * searches are pending, two add-contact buttons, or blank space. The phone number lives in the
 * model: typed text, keypad digits, contact taps and country choices all go back through model
 * callbacks, and the screen redraws from the model's values. ChannelDropdown in the top bar lists
 * the model's channels and reports a selection through onChannelSelected.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.model.ChannelDto
import com.selderia.mobile.R
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.countryselector.show as CountrySelectionDialog
import com.selderia.mobile.countryselector.loadFlagBitmap
import com.selderia.mobile.presentation.ui.composables.Avatar
import com.selderia.mobile.presentation.ui.composables.dialer.DialerKeypad
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.theme.GrayOnSurface as CountryCodeTextColor
import com.selderia.mobile.presentation.ui.theme.GrayBorder
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel
import com.selderia.mobile.utils.GroupedTextTransformation
import com.selderia.mobile.utils.formatPhoneNumber
import java.util.Locale

private const val TAG = "DialerScreen"

/**
 * Full-width tappable entry made of an add icon and a label, with a 1dp divider under it. Because
 * clickable comes before padding in the modifier chain, the 16dp horizontal padding is part of the
 * touch area, so taps near the edges also fire onClick.
 */
@Composable
fun AddContactButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        Row(modifier = Modifier.padding(vertical = 8.dp)) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = "add contact",
                tint = MaterialTheme.colors.primary
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = text,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
        }
        // The divider sits inside the column's horizontal padding, so it is inset 16dp from each
        // side rather than running edge to edge.
        Divider(modifier = Modifier, color = GrayBorder, thickness = 1.dp)
    }
}


/**
 * One row of the matched-contacts list. It shows an avatar, the full name and the phone number,
 * and the whole row calls onClick. Everything is passed in as plain strings, so the row keeps no
 * state and shows exactly what the caller gives it.
 */
@Composable
fun ContactItem(
    modifier: Modifier = Modifier,
    contactFirstName: String,
    contactLastName: String,
    contactAvatarImage: String,
    contactFullName: String,
    phoneNumber: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(
            firstName = contactFirstName,
            lastName = contactLastName,
            avatarImage = contactAvatarImage,
            size = 36.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column all the width left after the 36dp avatar and the 8dp
        // spacer. This bounded width is what lets a long name be cut with an ellipsis on one line
        // instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = contactFullName,
                color = MaterialTheme.colors.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
            // The number is always formatted with the region "US", whatever country is selected in
            // CountryPhoneInput.
            Text(
                text = formatPhoneNumber(phoneNumber, "US"),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Row showing the country flag, the dial code and the editable phone number, with a button on the
 * right and dividers above and below. The caller owns country, countryCode and phoneNumber, and
 * every change goes back out through the setter callbacks. The only state kept here is whether the
 * country dialog is open.
 */
@Composable
fun CountryPhoneInput(
    modifier: Modifier = Modifier,
    setCountry: (Country) -> Unit,
    setCountryCode: (String) -> Unit,
    eraseNumber: () -> Unit,
    country: Country,
    countryCode: String,
    phoneNumber: TextFieldValue,
    setNumberValue: (TextFieldValue) -> Unit
) {
    // This is the top-level Column that contains everything in this composable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Center
    ) {
        //add the modal dialog to display the list of countries
        var openDialog by remember { mutableStateOf(false) }
        // The dialog is called on every composition and is shown or hidden through openDialog. On
        // a pick, the country is stored first, then its dial code, and then the dialog closes.
        // Dismissing the dialog only closes it and changes nothing else.
        CountrySelectionDialog(
            openDialog,
            { c ->
                run {
                    setCountry(c)
                    setCountryCode(c.getDialCode())
                    openDialog = false
                }
            },
            { openDialog = false }
        )

        // This divider spans the entire width of the screen
        // and provides some visual separation between our elements.
        Divider(color = GrayBorder, thickness = 1.dp)
        //Main Row Layout goes here
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            //add the country flag (at the left side); clicking it opens the country dialog
            val context = LocalContext.current
            // The flag is read from an asset path built from the country code, e.g. code "US"
            // gives "flags/us.png". Locale.ROOT keeps the lowercasing the same on every device
            // locale, so letters such as "I" are not turned into locale-specific characters.
            val flagBitmap =
                loadFlagBitmap(
                    context,
                    "flags/${country.getCode().lowercase(Locale.ROOT)}.png"
                )
            // When no bitmap is returned, no image is drawn. Because the flag is the only control
            // that sets openDialog to true, the country can't be changed in that case.
            flagBitmap?.let {
                Image(
                    bitmap = flagBitmap.asImageBitmap(),
                    contentDescription = "Localized description",
                    modifier = Modifier
                        .clickable {
                            openDialog = true
                        }
                        .height(16.dp)
                        .width(32.dp)
                        .padding(horizontal = 5.dp),
                    contentScale = ContentScale.Crop
                )
            }

            Row(
                modifier = Modifier.padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dial code is shown as plain text in the gray h2 style and can't be edited
                // here. It changes only through the dialog's setCountryCode call.
                Text(
                    "$countryCode",
                    Modifier,
                    style = MaterialTheme.typography.h2.copy(color = CountryCodeTextColor)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // A controlled field: it shows the phoneNumber it is given, and each edit only
                // reaches setNumberValue. If the caller does not store the new value, the text
                // does not change. GroupedTextTransformation only changes how the digits are
                // displayed, so the value passed back stays the raw text the user typed.
                BasicTextField(
                    value = phoneNumber,
                    onValueChange = setNumberValue,
                    modifier = Modifier,
                    textStyle = MaterialTheme.typography.h2.copy(
                        color = MaterialTheme.colors.onBackground,
                        fontWeight = FontWeight.Bold
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    visualTransformation = GroupedTextTransformation()
                )
            }
            // Calls eraseNumber with no arguments. What gets erased is up to the caller; in
            // DialerScreen it is model::eraseNumber.
            IconButton(
                onClick = { eraseNumber() },
                modifier = Modifier
                    .width(28.dp)
                    .height(20.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_dots),
                    contentDescription = null
                )
            }
        }

        Divider(color = GrayBorder, thickness = 1.dp)
    }
}

/**
 * The opt-in is needed for WindowInsets.isImeVisible, which is used below to hide the keypad while
 * the software keyboard is open.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DialerScreen(
    model: DialerViewModel = viewModel(),
    navHostController: NavHostController
) {
    LifecycleDisposableEffect(Unit, model)

    // systemBarsPadding keeps both the top bar and the content clear of the status and navigation
    // bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {
                    ChannelDropdown(
                        channelsList = model.channelsList.value,
                        selectedChannel = model.selectedChannel.value,
                        selectChannel = { m -> model.onChannelSelected(m) }
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        // The back arrow pops the navigation back stack; the screen sends no
                        // result back to the previous destination.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 2.dp
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // Read through a delegate, so a change in hasPhoneChannel recomposes this block and
            // switches between the dialer and the get-a-number view.
            val showContact by model.hasPhoneChannel
            if (showContact) {
                Column(
                    modifier = Modifier
                        .imePadding()
                        .fillMaxSize()
                ) {
                    // The branches are checked in order, so matched contacts win over everything
                    // else. For example, if contacts are present while searches are still pending,
                    // the list is shown and the spinner is not. Each branch takes weight(1f), so
                    // whatever is shown fills the space above the input.
                    if (model.matchedContacts.value.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentPadding = PaddingValues(
                                start = 16.dp,
                                top = 24.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            )
                        ) {
                            // Tapping a contact replaces the whole number with the contact's
                            // phoneNumber. A new TextFieldValue built from a string has its
                            // selection at index 0, so the cursor moves to the start of the field.
                            items(model.matchedContacts.value) { contact ->
                                ContactItem(
                                    contactFirstName = contact.firstName,
                                    contactLastName = contact.lastName,
                                    contactAvatarImage = contact.avatarImage,
                                    contactFullName = contact.fullName,
                                    phoneNumber = contact.phoneNumber,
                                    onClick = { model.setPhoneNumber(TextFieldValue(contact.phoneNumber)) }
                                )
                            }
                        }
                    } else if (model.pendingSearches.value.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    } else if (model.showAddContactOptions.value) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Both buttons hand navHostController to the model, so any navigation
                            // after creating or adding a contact is decided inside the view model.
                            AddContactButton(
                                modifier = Modifier.padding(vertical = 16.dp),
                                text = stringResource(2131886115),
                                onClick = { model.createNewContact(navHostController) }
                            )
                            AddContactButton(
                                text = stringResource(2131886123),
                                onClick = { model.addToExistingContact(navHostController) }
                            )
                        }
                    } else {
                        // An empty weighted spacer keeps the input, keypad and call row pushed to
                        // the bottom when none of the other branches apply.
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    // Every value comes from the model and every setter is a method reference on
                    // the model, so the number, country and dial code shown here are always the
                    // model's current state.
                    CountryPhoneInput(
                        setCountry = model::setCountry,
                        setCountryCode = model::setCountryCode,
                        eraseNumber = model::eraseNumber,
                        country = model.country.value,
                        countryCode = model.countryCode.value,
                        phoneNumber = model.phoneNumber.value,
                        setNumberValue = model::setPhoneNumber
                    )

                    // The keypad is hidden while the software keyboard is shown
                    if (!WindowInsets.isImeVisible) {
                        // The upper area has weight 1f and the keypad 1.75f, so the free height is
                        // split 1 to 1.75. For example, 550dp of free space gives 200dp above and
                        // 350dp to the keypad. The keypad is 72% of the width and centred, and
                        // each digit goes to addDigitToPhoneNumber. While the keyboard is open the
                        // keypad is left out, so the upper area takes all the free height.
                        DialerKeypad(
                            modifier = Modifier
                                .weight(1.75f)
                                .fillMaxWidth(0.72f)
                                .align(Alignment.CenterHorizontally),
                            onDigit = model::addDigitToPhoneNumber
                        )
                    }

                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The value is copied into a local val so that Kotlin can smart-cast it to
                        // non-null. This makes matchedContact.id usable inside the click lambda
                        // below.
                        val matchedContact = model.matchedContact.value
                        if (matchedContact != null) {
                            // The contact button appears only when the model has a matched
                            // contact. It sits at the left edge and opens the route "contact/"
                            // followed by that contact's id.
                            IconButton(
                                onClick = { navHostController.navigate("contact/${matchedContact.id}") },
                                modifier = Modifier
                                    .size(dimensionResource(2131165344))
                                    .align(Alignment.CenterStart)
                            ) {
                                Icon(imageVector = Icons.Filled.Person, contentDescription = null)
                            }
                        }
                        // The call button is centred in the row and calls startCall with no
                        // arguments, so the number to dial is taken from the model's own state.
                        // The infinite gradient offsets stretch to the button's bounds, so the
                        // colour runs from full secondary at bottom-left to 60% alpha at
                        // top-right, clipped to a circle.
                        IconButton(
                            onClick = { model.startCall() },
                            modifier = Modifier
                                .size(dimensionResource(2131165344))
                                .background(
                                    brush = Brush.linearGradient(
                                        colors = listOf(
                                            MaterialTheme.colors.secondary,
                                            MaterialTheme.colors.secondary.copy(alpha = 0.6f)
                                        ),
                                        start = Offset(0f, Float.POSITIVE_INFINITY),
                                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                                    ),
                                    shape = CircleShape
                                )
                                .align(Alignment.Center)
                        ) {
                            Icon(imageVector = Icons.Filled.Call, contentDescription = null)
                        }
                    }
                }
            } else {
                // Shown when the model has no phone channel. It displays an illustration, an
                // explanatory text and a full-width button that opens the "get_number" route.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // aspectRatio(1f) makes the image square, as wide as the space left after the
                    // column padding and the image's own 20dp horizontal padding.
                    Image(
                        painter = painterResource(id = 2131231087),
                        contentDescription = "illustration no phone",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .aspectRatio(1f)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = stringResource(2131886643),
                        style = MaterialTheme.typography.body2.copy(
                            color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    Button(
                        onClick = { navHostController.navigate("get_number") },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        contentPadding = PaddingValues(top = 1.dp)
                    ) {
                        Text(text = "Get My First Number")
                    }
                }
            }


        }
    }
}

/**
 * Title area of the top bar: it shows the selected channel's number and opens a menu of all
 * channels when tapped. Only the open or closed state of the menu is kept here. The selection
 * itself is reported through selectChannel, and the caller decides which channel is shown.
 */
@Composable
fun ChannelDropdown(
    channelsList: List<ChannelDto>,
    selectedChannel: ChannelDto?,
    selectChannel: (ChannelDto) -> Unit
) {
    // remember keeps the menu state across recompositions. Tapping anywhere on the row sets it to
    // true.
    var showDropDown by remember { mutableStateOf(false) }
    // Whenever the user clicks on the dropdown switch the state to show the
    // menu
    Row(
        modifier = Modifier.clickable { showDropDown = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = selectedChannel?.channelValue?.let { formatPhoneNumber(it, "US") } ?: "No Active Number",
            color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
            style = MaterialTheme.typography.caption
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_dots),
            contentDescription = "",
            tint = MaterialTheme.colors.primary
        )
        // The menu is placed inside the Row, so it opens anchored to the title. Tapping outside it
        // closes the menu without changing the selection.
        DropdownMenu(
            expanded = showDropDown,
            onDismissRequest = {
                // Dismiss the menu
                showDropDown = false
            },
            content = {
                channelsList.forEach { channel ->
                    DropdownMenuItem(
                        onClick = {
                            selectChannel(channel)
                            showDropDown = false
                        }
                    ) {
                        // A channel with a null channelName still gets a menu item, with empty
                        // text, and it can still be selected.
                        Text(text = channel.channelName ?: "")
                    }
                }
            }
        )
    }
}
