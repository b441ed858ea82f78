/*
 * Renders a new-message form whose fields all read NewMessageViewModel state during composition
 * and send every edit or click back through view model methods. Inside a scrolling column it shows
 * a channel dropdown, a recipient section, and a multi-line message field. The recipient section
 * switches between phone-number entry and contact search based on recipientInputType, and both
 * modes list the chosen recipients as chips. The caller owns two flags: one for whether the
 * dropdown is open and one for whether the search field has focus. A progress indicator is drawn
 * over the form while the view model's UI state is Loading.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.ChannelDropdown
import com.selderia.mobile.presentation.ui.composables.SearchTextField
import com.selderia.mobile.presentation.ui.composables.conversation.composer.ComposerActionIcon
import com.selderia.mobile.presentation.ui.composables.inputs.PhoneNumberInput
import com.selderia.mobile.presentation.ui.composables.inputs.TextInputField
import com.selderia.mobile.presentation.ui.composables.shared.RoundedSection
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.UiResult.Loading
import recipients.RecipientInputType
import validation.ValidationStatus

/**
 * The opt-in is required because WindowInsets.isImeVisible belongs to the experimental layout API.
 * scrollState drives both the outer column and the message field.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun NewMessageScreenContent(
    scrollState: ScrollState,
    newMessageViewModel: NewMessageViewModel,
    exposed: MutableState<Boolean>,
    isSearchedFocused: MutableState<Boolean>
) {
    // Because the progress indicator is declared after the column inside this Box, it is drawn on
    // top of the form.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The whole form scrolls as one unit, so fields stay reachable when the keyboard takes up
        // screen space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(2131165641), vertical = 10.dp)
                .verticalScroll(scrollState)
        ) {
            Text(
                text = "Select a channel",
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                style = MaterialTheme.typography.body1,
            )

            // Arguments are positional, so their order has to match ChannelDropdown's parameters.
            // The open state comes from exposed, the dismiss callback clears it, and the expand
            // callback flips it.
            ChannelDropdown(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(2131165642)),
                newMessageViewModel.selectedChannelName.value,
                stringResource(2131886701),
                exposed.value,
                { channel ->
                    newMessageViewModel.onChannelSelected(channel)
                    // Clearing exposed after a selection closes the menu on the next
                    // recomposition.
                    exposed.value = false
                },
                newMessageViewModel.channels.value,
                { exposed.value = !exposed.value },
                { exposed.value = false },
                newMessageViewModel.channels.value,
            )

            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131886787),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.body1,
                )
                // The link text is a fixed prefix followed by one of two strings chosen by the
                // current mode. Tapping it toggles the mode in the view model, which switches the
                // branch below.
                Text(
                    text = stringResource(2131886828) +
                        if (newMessageViewModel.recipientInputType.value == RecipientInputType.NUMBERS) {
                            stringResource(2131886835)
                        } else {
                            stringResource(2131886663)
                        },
                    modifier = Modifier
                        .clickable { newMessageViewModel.toggleRecipientInputType() }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle1,
                )
            }

            // Numbers mode shows a phone input with an add button. Any other mode shows contact
            // search.
            if (newMessageViewModel.recipientInputType.value == RecipientInputType.NUMBERS) {
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    // INVALID and BLOCKED_CHANNEL each map to their own message. Any other status
                    // passes an empty string.
                    val phoneNumberError =
                        if (newMessageViewModel.phoneNumberStatus.value == ValidationStatus.INVALID) {
                            stringResource(2131886515)
                        } else if (newMessageViewModel.phoneNumberStatus.value == ValidationStatus.BLOCKED_CHANNEL) {
                            stringResource(2131886168)
                        } else {
                            ""
                        }
                    // Positional order is the modifier, country-code setter, selected country,
                    // number, error text, change handler, and label. The trailing clear button
                    // empties the number through the view model.
                    PhoneNumberInput(
                        Modifier
                            .padding(vertical = dimensionResource(2131165642))
                            .weight(1f),
                        { newMessageViewModel.setCountryCode(it) },
                        newMessageViewModel.selectedCountry.value,
                        newMessageViewModel.phoneNumber.value,
                        phoneNumberError,
                        { newMessageViewModel.onPhoneNumberChange(it) },
                        stringResource(2131886856),
                        trailingIcon = {
                            IconButton(onClick = { newMessageViewModel.clearPhoneNumber() }) {
                                Icon(Icons.Filled.Clear, contentDescription = null)
                            }
                        },
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // A typed number is added as a recipient only when this button calls
                    // addPhoneNumber. Editing the number alone does not add it.
                    IconButton(
                        onClick = { newMessageViewModel.addPhoneNumber() },
                        modifier = Modifier.alignByBaseline(),
                    ) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }
                // Recipients appear as chips inside a rounded container with an 8.dp corner
                // argument.
                RoundedSection(
                    Modifier.padding(vertical = dimensionResource(2131165642)),
                    8.dp,
                ) {
                    RecipientChips(newMessageViewModel)
                }
            } else {
                // All three conditions must hold. For example, if the keyboard closes while the
                // field is still focused and results exist, the results collapse.
                val showSearchResults = WindowInsets.isImeVisible && isSearchedFocused.value &&
                    newMessageViewModel.contactSearchResults.value.isNotEmpty()
                // Focus changes are written to isSearchedFocused, which feeds showSearchResults
                // and topPadding on the next recomposition.
                SearchTextField(
                    modifier = Modifier.padding(vertical = dimensionResource(2131165642)),
                    value = newMessageViewModel.contactSearchText.value,
                    placeholder = stringResource(2131886121),
                    onValueChange = { newMessageViewModel.onContactSearchTextChange(it) },
                    leadingIcon = Icons.Filled.Search,
                    onFocusChanged = { focused -> isSearchedFocused.value = focused },
                    expanded = showSearchResults,
                ) {
                    ContactSearchResults(newMessageViewModel)
                }
                // Leaves room for the search results while the keyboard is open
                val topPadding = if (WindowInsets.isImeVisible && isSearchedFocused.value &&
                    newMessageViewModel.contactSearchResults.value.isNotEmpty()
                ) {
                    // This uses the same three conditions as showSearchResults, so the extra gap
                    // appears exactly when the results list is expanded.
                    60.dp
                } else {
                    dimensionResource(2131165642)
                }
                RoundedSection(
                    Modifier.padding(top = topPadding, bottom = dimensionResource(2131165642)),
                    8.dp,
                ) {
                    RecipientChips(newMessageViewModel)
                }
            }

            // This header row puts the message label on the left and the more-actions icon on the
            // right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131886574),
                    modifier = Modifier.padding(top = 16.dp, bottom = 18.dp),
                    style = MaterialTheme.typography.body1,
                )
                ComposerActionIcon(
                    painter = painterResource(2131231135),
                    contentDescription = "more actions",
                    onClick = { newMessageViewModel.onMoreActionsClick() },
                )
            }

            // The field is fixed at 152.dp tall and allows multiple lines. It receives the same
            // scrollState as the outer column.
            TextInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(152.dp),
                labelText = stringResource(2131886626),
                value = newMessageViewModel.message.value,
                onValueChange = { newMessageViewModel.onMessageChange(it) },
                errorMessage = if (newMessageViewModel.messageStatus.value == ValidationStatus.INVALID) {
                    // An error message is shown only for INVALID. Every other message status
                    // passes an empty string.
                    stringResource(2131886360)
                } else {
                    ""
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = false,
                scrollState = scrollState,
                backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
            )
        }

        // The indicator is shown only while uiStateFlow holds Loading. The form underneath stays
        // composed.
        if (newMessageViewModel.uiStateFlow.value is Loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
