/*
 * Renders the message composer for a conversation. From top to bottom it shows an optional
 * translation row, a strip of attached images and a line naming the sending channel. Below that
 * comes either an unblock button, a 24-hour rule notice or the text field, then the action icons
 * and the send icon. The composable keeps no message state of its own: text, attachments, channel
 * and statuses arrive as parameters, and every user action goes back out through a callback. The
 * text field is also a horizontal swipe target, and its swipe state and interaction source feed a
 * LaunchedEffect that calls reformulateMessage on release and then snaps the field back.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import contact.dto.BlockedStatus
import app.model.ChannelType
import app.model.UserChannel
import com.selderia.mobile.R
import androidx.compose.foundation.lazy.itemsIndexed
import com.selderia.mobile.presentation.ui.composables.conversation.composer.IconButton as ComposerIcon
import com.selderia.mobile.utils.formatPhoneNumber
import com.selderia.mobile.presentation.ui.composables.conversation.UnblockButton
import com.selderia.mobile.presentation.ui.composables.conversation.footer.clearFocusOnKeyboardDismiss
import com.selderia.mobile.presentation.ui.theme.AppColors as ThemeAppColors
import com.selderia.mobile.presentation.viewmodels.UiResult
import schedule.Show24HoursErrorState
import translation.model.TranslationPreferences
import translation.model.TranslatedText

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationComposer(
    modifier: Modifier = Modifier,
    textValue: State<String>,
    onTextValueChanged: (String) -> Unit,
    currentSelectedChannel: UserChannel?,
    showSelectChannel: () -> Unit,
    showMoreActions: () -> Unit,
    addTaskClicked: () -> Unit,
    switchToIxleTia: () -> Unit,
    addSnippetClicked: () -> Unit,
    sendMessage: () -> Unit,
    showScheduleMessageBottomSheet: () -> Unit,
    uris: List<Uri> = emptyList(),
    removeUri: (Uri) -> Unit,
    navHostController: NavHostController,
    context: Context,
    unBlockChannel: () -> Unit,
    blockedStatus: BlockedStatus,
    show24HoursError: Show24HoursErrorState,
    translationPreferencesState: State<UiResult<TranslationPreferences?>>,
    translateText: () -> Unit,
    translatingTextState: State<UiResult<TranslatedText?>>,
    showSelectTranslationLanguage: () -> Unit,
    reformulateMessage: (String) -> Unit,
) {
    // Can be null; the translation row below appears only when this is non-null, enabled, and the
    // text is not blank.
    val translationPreferences = translationPreferencesState.value.valueOrNull()
    // Anchor keys are pixel offsets, not dp: offset 0 maps to state 0 (the resting state given to
    // rememberSwipeableState) and offset 200px maps to state 1.
    val anchors = mapOf(0f to 0, 200f to 1)
    val swipeableState = rememberSwipeableState(0)
    // The same interaction source is handed to swipeable on the text field, so isDragged turns
    // true when a drag on the field starts and false when it ends.
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged = interactionSource.collectIsDraggedAsState()
    // Needed because swipeableState.offset is in pixels, while the reformulate distance is given
    // in dp.
    val density = LocalDensity.current

    // Once the swipe on the input is released, a swipe past 50dp asks for a reformulation.
    LaunchedEffect(isDragged.value) {
        android.util.Log.d("ConversationComposer", "ConversationComposer: isDragged = $isDragged swipeableState = ${swipeableState.offset}")

        // The effect restarts on every change of isDragged. When a drag starts the body does
        // nothing, so only the release reaches this branch. It also runs once on first
        // composition, when the offset is 0 and it only snaps.
        if (!isDragged.value) {
            // Example at density 2.0: 50dp is 100px, so a release at offset 150px gives progress
            // 1.5 and triggers reformulation, while 80px gives 0.8 and does not.
            val progress = swipeableState.offset.value / with(density) {
                50.dp.toPx()
            }
            android.util.Log.d("ConversationComposer", "ConversationComposer: isDragged = $isDragged swipeableState = ${swipeableState.offset} progress = $progress")
            if (progress > 1) {
                // Passes the current text as it stands at release; blank text is not filtered out
                // here.
                reformulateMessage(textValue.value)
            }

            // Returns the field to anchor 0 without animation, whether or not reformulation fired,
            // so the next swipe always starts from rest.
            swipeableState.snapTo(0)
        }
    }

    // This outer column takes a fresh Modifier; the caller's modifier is applied only to the inner
    // column below.
    Column(modifier = Modifier.fillMaxWidth()) {
        if (translationPreferences != null && translationPreferences.enabled && textValue.value.isNotBlank()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Fills the translate_to format string with the preferred language and takes the
                // remaining width through weight(1f).
                Text(
                    text = String.format(stringResource(R.string.translate_to), translationPreferences.language),
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            if (translatingTextState.value !is UiResult.Idle) {
                                translateText()
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.caption,
                )

                // The trailing label depends on the translation state: Idle shows a static
                // auto_translation label, and any other state shows an Edit action that opens the
                // language picker.
                if (translatingTextState.value is UiResult.Idle) {
                    Text(
                        text = stringResource(R.string.auto_translation),
                        color = ThemeAppColors.textLightGray,
                        style = MaterialTheme.typography.overline,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.edit),
                        modifier = Modifier
                            .clickable {
                                showSelectTranslationLanguage()
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.h5,
                    )
                }
            }
        }

        LazyRow {
            // Each item receives the whole uris list plus its own index rather than the single
            // Uri. An empty list renders nothing.
            itemsIndexed(uris) { index, _ ->
                ComposerImageItems(
                    items = uris,
                    context = context,
                    removeUri = removeUri,
                    navHostController = navHostController,
                    index = index,
                )
            }
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // False when no channel is selected, because the safe call yields null and null never
            // equals the phone type value.
            val isPhone = currentSelectedChannel?.channelType == ChannelType.PHONE.value

            // Phone channels show their channelValue and every other type shows channelName. A
            // null channel, or a null chosen field, falls back to the unkonwn_channel string.
            val channel = when (currentSelectedChannel?.channelType) {
                ChannelType.PHONE.value -> {
                    currentSelectedChannel?.channelValue
                }
                else -> currentSelectedChannel?.channelName
            } ?: stringResource(R.string.unkonwn_channel)

            // Phone channels go through formatPhoneNumber with region "US"; other channels are
            // shown unchanged after the you_will_send_from prefix.
            ChannelSelector(
                modifier = Modifier.fillMaxWidth(),
                text = "${stringResource(id = R.string.you_will_send_from)} ${
                    if (isPhone) formatPhoneNumber(
                        channel,
                        "US"
                    ) else channel
                }",
                onClick = showSelectChannel,
            )

            // BLOCKED shows only the unblock button and UNBLOCKED shows a notice or the input. Any
            // other status shows neither, yet the send icon still appears because it is hidden
            // only for BLOCKED.
            when (blockedStatus) {
                BlockedStatus.BLOCKED -> {
                    UnblockButton(
                        Modifier
                            .fillMaxWidth()
                            .offset(y = (-8).dp),
                        unBlockChannel,
                    )
                }

                BlockedStatus.UNBLOCKED -> {
                    // While either 24-hour notice is shown the text field is not composed at all,
                    // so no text can be typed, but the action icons and the send icon below
                    // remain.
                    if (show24HoursError == Show24HoursErrorState.SHOW_INSTAGRAM_IN_CONVERSATION_FOOTER) {
                        Text(
                            text = stringResource(id = R.string.instagram_24_hour_rule_message),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp)
                                .padding(vertical = 5.dp),
                            color = MaterialTheme.colors.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.overline,
                        )
                    } else if (show24HoursError == Show24HoursErrorState.SHOW_FACEBOOK_IN_CONVERSATION_FOOTER) {
                        Text(
                            text = stringResource(id = R.string.facebook_24_hour_rule_message),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp)
                                .padding(vertical = 5.dp),
                            color = MaterialTheme.colors.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.overline,
                        )
                    } else {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // The field is controlled: it always displays textValue, so edits
                            // appear only once the caller writes the value from onTextValueChanged
                            // back into that state. maxLines 3 caps the visible height, and the
                            // swipe thresholds come from FooterFactory.
                            BasicTextField(
                                value = textValue.value,
                                onValueChange = onTextValueChanged,
                                textStyle = MaterialTheme.typography.body2.copy(
                                    color = MaterialTheme.colors.onBackground,
                                ),
                                modifier = Modifier
                                    .padding(vertical = 5.dp)
                                    .fillMaxWidth()
                                    .clearFocusOnKeyboardDismiss()
                                    .swipeable(
                                        state = swipeableState,
                                        anchors = anchors,
                                        orientation = Orientation.Horizontal,
                                        interactionSource = interactionSource,
                                        thresholds = FooterFactory,
                                    ),
                                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                                maxLines = 3,
                                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                                decorationBox = { innerTextField ->
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // The weighted box lets the field fill the row, and the
                                        // placeholder is drawn in the same box underneath the real
                                        // text field.
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .alignByBaseline(),
                                        ) {
                                            // The placeholder checks isEmpty while the hint below
                                            // checks isNotBlank. For text that is only spaces,
                                            // such as "  ", neither the placeholder nor the swipe
                                            // hint appears.
                                            if (textValue.value.isEmpty()) {
                                                Text(
                                                    text = stringResource(R.string.type_your_message),
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .align(Alignment.Center),
                                                    maxLines = 1,
                                                    style = MaterialTheme.typography.body2.copy(
                                                        color = ThemeAppColors.textLightGray,
                                                        fontSize = 14.sp,
                                                    ),
                                                )
                                            }
                                            // BasicTextField requires the decoration box to call
                                            // innerTextField so that the editable text is actually
                                            // drawn.
                                            innerTextField()
                                        }
                                    }
                                },
                            )

                            // The hint appears only when there is non-blank text, matching the
                            // case where a swipe has something to reformulate.
                            if (textValue.value.isNotBlank()) {
                                Text(
                                    text = stringResource(R.string.swipe_to_reformulate),
                                    color = ThemeAppColors.textSecondary,
                                    style = MaterialTheme.typography.overline,
                                )
                            }
                        }
                    }
                }

                else -> {}
            }

            // SpaceBetween pushes the action icons to the start and the send icon to the end of
            // the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // ComposerIcon is the composer package's IconButton, imported under an alias.
                    ComposerIcon(
                        icon = painterResource(id = R.drawable.ic_more_dots_line),
                        contentDesc = "more actions",
                        onClick = showMoreActions,
                    )

                    ComposerIcon(
                        icon = painterResource(id = R.drawable.ic_upload_line),
                        contentDesc = "more actions",
                        tint = MaterialTheme.colors.primary,
                        onClick = EmptyAction,
                    )

                    ComposerIcon(
                        icon = painterResource(id = R.drawable.ic_note_line),
                        contentDesc = "more actions",
                        onClick = switchToIxleTia,
                    )

                    ComposerIcon(
                        icon = painterResource(id = R.drawable.ic_add_task_line),
                        contentDesc = "more actions",
                        onClick = addTaskClicked,
                    )

                    ComposerIcon(
                        icon = painterResource(id = R.drawable.ic_snippet_smartphone_line),
                        contentDesc = "more actions",
                        onClick = addSnippetClicked,
                    )
                }

                // While the channel is blocked no send control is drawn, so neither sending nor
                // scheduling can start from this row.
                if (blockedStatus != BlockedStatus.BLOCKED) {
                    // Sending needs either text or at least one attachment, so an image alone
                    // qualifies. The flag only picks the tint; the gesture handlers below are
                    // attached either way.
                    val sendEnabled = textValue.value.isNotEmpty() || uris.isNotEmpty()

                    // A tap sends the message, a long press opens scheduling.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_send_fill),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .size(18.dp)
                            .pointerInput(Unit) {
                                // Supplying onDoubleTap, even as a no-op, makes detectTapGestures
                                // wait out the double-tap timeout before it fires onTap. Because
                                // the pointerInput key is Unit, this block is not restarted on
                                // recomposition and keeps the callbacks it captured when it first
                                // ran.
                                detectTapGestures(
                                    onDoubleTap = NoOpOffsetHandler,
                                    onLongPress = ScheduleOnDrag(showScheduleMessageBottomSheet),
                                    onPress = { SuspendNoOp(this, it) },
                                    onTap = SendOnDrag(sendMessage),
                                )
                            },
                        tint = if (sendEnabled) MaterialTheme.colors.primary else ThemeAppColors.iconDisabled,
                    )
                }
            }

            // The 1dp divider closes the composer column below the action row.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAppColors.dividerColor,
                thickness = 1.dp,
            )
        }
    }
}
