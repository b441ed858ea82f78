/*
 * Renders a chat-style message composer: a text field of up to three lines with a placeholder, a
 * row of caller-supplied action icons with a send arrow on the right, and a divider underneath.
 * The two overloads differ only in how text state is held: one takes a TextFieldValue, the other a
 * plain String. In both, the caller owns the state: the field shows whatever value is passed in
 * and reports edits through the change callback, so the caller must pass the new value back for
 * typed text to appear. Sending goes through the arrow icon's gesture detector, which tells a tap
 * from a long press. Whether the text is empty changes only the arrow's tint, so both send
 * callbacks are invoked even when the text is empty.
 */
package com.selderia.mobile.presentation.ui.composables.shared.composer

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.composer.IconButton as ComposerIconButton
import com.selderia.mobile.presentation.ui.composables.conversation.footer.clearFocusOnKeyboardDismiss
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * TextFieldValue variant: the caller holds selection and composition along with the text, so it
 * can, for example, move the cursor after inserting text programmatically.
 */
@Composable
fun BasicConversationComposer(
    modifier: Modifier = Modifier,
    textValue: TextFieldValue,
    onTextValueChanged: (TextFieldValue) -> Unit,
    actions: List<BasicConversationComposerAction>,
    onLongPressSend: () -> Unit,
    onTabSend: () -> Unit,
) {
    // The send icon's gesture handler is started once and always calls the latest send lambdas.
    val currentOnLongPressSend by rememberUpdatedState(onLongPressSend)
    val currentOnTabSend by rememberUpdatedState(onTabSend)
    // Outer column stacks the input block, the action row and the divider with 8dp between each,
    // all centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Input field
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Undecorated field whose look comes entirely from decorationBox; with maxLines = 3 it
            // grows to three lines and then scrolls, and sentence capitalization is only a hint to
            // the soft keyboard.
            BasicTextField(
                value = textValue,
                onValueChange = onTextValueChanged,
                modifier = Modifier.padding(vertical = 5.dp).fillMaxWidth().clearFocusOnKeyboardDismiss(),
                textStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                maxLines = 3,
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                decorationBox = { innerTextField ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives this box all the row's width, and stacking the
                        // placeholder and the real field in the same box puts the hint exactly
                        // where the cursor sits.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .alignByBaseline(),
                        ) {
                            // The hint shows only while the text is empty and is drawn before the
                            // field, so it lies beneath the cursor and vanishes with the first
                            // character.
                            if (textValue.text.isEmpty()) {
                                Text(
                                    text = androidx.compose.ui.res.stringResource(R.string.ask_anything),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center),
                                    maxLines = 1,
                                    style = MaterialTheme.typography.body2.copy(
                                        color = AppColors.textLightGray,
                                        fontSize = 14.sp,
                                    ),
                                )
                            }
                            // BasicTextField requires innerTextField to be called exactly once
                            // inside decorationBox; leaving it out would leave nothing editable on
                            // screen.
                            innerTextField()
                        }
                    }
                },
            )
        }

        // SpaceBetween pins the action icons to the left and the send arrow to the right; with an
        // empty actions list the arrow still sits at the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Action buttons
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One icon button per action, in list order, each wired straight to that action's
                // own callback.
                actions.forEach { action ->
                    ComposerIconButton(
                        icon = action.icon,
                        contentDesc = action.desc,
                        onClick = action.action,
                    )
                }
            }

            // Send button
            Icon(
                painter = painterResource(R.drawable.ic_up_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(18.dp)
                    .pointerInput(Unit) {
                        // pointerInput(Unit) starts this detector once and never restarts it,
                        // which is why it reads the rememberUpdatedState holders. A press held
                        // past the long-press timeout fires only the long-press callback. Because
                        // onDoubleTap is supplied, a tap fires only after the double-tap window
                        // has passed, and two quick taps trigger neither send.
                        detectTapGestures(
                            onDoubleTap = {},
                            onLongPress = { currentOnLongPressSend() },
                            onPress = {},
                            onTap = { currentOnTabSend() },
                        )
                    },
                tint = if (textValue.text.isEmpty()) AppColors.gray else MaterialTheme.colors.primary,
            )
        }

        // Full-width 1dp rule closing the composer, 8dp below the action row because of the outer
        // column's spacing.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.dividerColor,
            thickness = 1.dp,
        )
    }
}

/**
 * String variant: BasicTextField keeps cursor and selection internally, so the caller sees only
 * the text; the layout and gestures match the TextFieldValue overload.
 */
@Composable
fun BasicConversationComposer(
    modifier: Modifier = Modifier,
    textValue: String,
    onTextValueChanged: (String) -> Unit,
    actions: List<BasicConversationComposerAction>,
    onLongPressSend: () -> Unit,
    onTabSend: () -> Unit,
) {
    // The send icon's gesture handler is started once and always calls the latest send lambdas.
    val currentOnLongPressSend by rememberUpdatedState(onLongPressSend)
    val currentOnTabSend by rememberUpdatedState(onTabSend)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Input field
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Same field setup as the other overload, but onValueChange receives only the new
            // string.
            BasicTextField(
                value = textValue,
                onValueChange = onTextValueChanged,
                modifier = Modifier.padding(vertical = 5.dp).fillMaxWidth().clearFocusOnKeyboardDismiss(),
                textStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                maxLines = 3,
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                decorationBox = { innerTextField ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Same weighted box as the other overload, so the hint and the editable
                        // text overlap in one place.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .alignByBaseline(),
                        ) {
                            // Emptiness is checked on the raw string; a single space counts as
                            // text, which hides the hint and tints the arrow with the primary
                            // colour.
                            if (textValue.isEmpty()) {
                                Text(
                                    text = androidx.compose.ui.res.stringResource(R.string.ask_anything),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.Center),
                                    maxLines = 1,
                                    style = MaterialTheme.typography.body2.copy(
                                        color = AppColors.textLightGray,
                                        fontSize = 14.sp,
                                    ),
                                )
                            }
                            // Must still be called exactly once so the editable text is laid out
                            // inside the box.
                            innerTextField()
                        }
                    }
                },
            )
        }

        // Same arrangement as the other overload, with the actions on the left and the arrow at
        // the far right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Action buttons
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An empty list adds no buttons; duplicate actions each get their own button.
                actions.forEach { action ->
                    ComposerIconButton(
                        icon = action.icon,
                        contentDesc = action.desc,
                        onClick = action.action,
                    )
                }
            }

            // Send button
            Icon(
                painter = painterResource(R.drawable.ic_up_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(18.dp)
                    .pointerInput(Unit) {
                        // The tap and long-press callbacks resolve through the updated-state
                        // delegates, so a recomposition with new lambdas takes effect without
                        // restarting the detector.
                        detectTapGestures(
                            onDoubleTap = {},
                            onLongPress = { currentOnLongPressSend() },
                            onPress = {},
                            onTap = { currentOnTabSend() },
                        )
                    },
                tint = if (textValue.isEmpty()) AppColors.gray else MaterialTheme.colors.primary,
            )
        }

        // Closing divider, identical in colour and thickness to the other overload.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.dividerColor,
            thickness = 1.dp,
        )
    }
}
