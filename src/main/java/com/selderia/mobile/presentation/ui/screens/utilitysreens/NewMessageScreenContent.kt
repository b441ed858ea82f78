/*
 * Lays out the new-message screen inside a Box: a message input at the top, then a scrollable
 * column with the sending channel picker, the recipient phone field with an add button, the
 * recipient chips, and buttons for snippets and group sending. The message text comes in from the
 * caller and edits go out through model.setMessage, so the field only changes once the caller
 * passes the new text back. Click handlers are small function objects built from the two view
 * models on each composition. A spinner is stacked over the whole column, depending on the model's
 * UI state.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.screens.utilitysreens.ExposedDropDownList
import com.selderia.mobile.presentation.ui.screens.utilitysreens.messageInputField
import com.selderia.mobile.presentation.ui.screens.utilitysreens.PhoneNumberField
import com.selderia.mobile.presentation.ui.composables.shared.SpacedFlowRow
import com.selderia.mobile.presentation.ui.screens.utilitysreens.TextIconButton
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import validation.BusinessNameState

/**
 * exposed is the caller-owned open/closed flag for the channel dropdown. Both this screen and its
 * show/hide handlers read and write the same MutableState.
 */
@Composable
fun NewMessageScreenContent(
    it: PaddingValues,
    model: NewMessageViewModel,
    message: String,
    scrollState: ScrollState,
    exposed: MutableState<Boolean>,
    snippetsViewModel: SnippetsViewModel,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Top and side padding are both 16dp, and the children are spaced 12dp apart.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The background is applied before the padding, so the 5dp vertical and 16dp
            // horizontal padding sits inside the tinted rounded box. Input grows to at most three
            // lines.
            BasicTextField(
                value = message,
                onValueChange = model::setMessage,
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.05f),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(vertical = 5.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .messageInputField(),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                maxLines = 3,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The decoration box must call innerTextField once. Wrapping it in a Box
                        // keeps the text vertically centred at the start edge.
                        innerTextField()
                    }
                }
            )
            // imePadding comes before verticalScroll, so the keyboard inset shrinks the scroll
            // viewport rather than becoming scrollable content.
            Column(
                modifier = Modifier
                    .imePadding()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.send_from),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The open state is read from exposed.value. The show and hide handlers are
                    // remembered with exposed as the key, so they are built again only when a
                    // different MutableState is passed in.
                    ExposedDropDownList(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(R.dimen.spacing_small)),
                        selectedItem = model.userSelectedChannelState.value,
                        label = stringResource(R.string.two_way_channels),
                        exposed = exposed.value,
                        onDismiss = IgnoreValueChange(model, exposed),
                        itemList = model.myPhoneChannelsFlow.value,
                        onShow = remember(exposed) { ShowExposedAction(exposed) },
                        onHide = remember(exposed) { HideExposedAction(exposed) },
                        onSelectItem = model.myPhoneChannelsFlow.value
                    )
                    Text(
                        text = stringResource(R.string.send_to),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Row {
                        // weight(1f, true) makes the field take all the row width left after the
                        // spacer and the add button. The error text is phone_invalid for INVALID,
                        // block_channel for BLOCKED_CHANNEL, and an empty string for any other
                        // validation state. The content slot renders NewMessageBodyContent with
                        // the same model.
                        PhoneNumberField(
                            modifier = Modifier
                                .padding(vertical = dimensionResource(R.dimen.spacing_small))
                                .weight(1f, true),
                            label = stringResource(R.string.twilio_phone_number),
                            value = model.phoneNumberStateFlow.value,
                            country = model.countryCodeStateFlow.value,
                            onCountryCodeSelected = CountryCodeSelectedHandler(model),
                            onValueChange = PhoneNumberChangeHandler(model),
                            error = when (model.phoneNumberValidationFlow.value) {
                                BusinessNameState.INVALID -> {
                                    stringResource(R.string.phone_invalid)
                                }
                                BusinessNameState.BLOCKED_CHANNEL -> {
                                    stringResource(R.string.block_channel)
                                }
                                else -> ""
                            },
                            content = {
                                NewMessageBodyContent(model)
                            }
                        )
                        // This adds a fixed 5dp gap between the phone field and the add button.
                        Spacer(modifier = Modifier.width(5.dp))
                        // AddRecipientAction is built again on every recomposition with the
                        // current model.
                        IconButton(
                            onClick = AddRecipientAction(model),
                            modifier = Modifier.alignByBaseline()
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        }
                    }
                    // Recipient chips wrap onto new lines with 8dp spacing between them.
                    SpacedFlowRow(
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_small)),
                        spacing = 8.dp
                    ) {
                        NewMessageItemsContent(model)
                    }
                }
                // UseSnippetAction captures the message string from this composition. A new
                // instance is made on each recomposition, so a click always uses the most recently
                // composed text.
                TextIconButton(
                    icon = painterResource(R.drawable.ic_snippet),
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.use_snippet),
                    onClick = UseSnippetAction(snippetsViewModel, message, model)
                )
                // The group option is composed only while fewer than two contacts are selected,
                // that is zero or one. With two or more selected it leaves the layout entirely.
                if (model.selectedContacts.size < 2) TextIconButton(
                    icon = painterResource(R.drawable.ic_group),
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.send_to_group),
                    onClick = ShowNewMessageOptionsAction(model)
                )
            }
        }
        // The view model marks a send in flight with Idle (its initial state is Loading), so the
        // spinner shows while a send runs.
        if (model.uiStateFlow.value is UiResult.Idle) {
            // The spinner is declared after the column in the same Box, so it draws on top of it,
            // centred.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
