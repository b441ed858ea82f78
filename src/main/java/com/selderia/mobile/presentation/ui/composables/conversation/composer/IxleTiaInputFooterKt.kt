/*
 * A note-entry footer: a caption strip above an input area holding a text field, a row of icon
 * buttons, a divider, and a mentions popup driven by a MentionManager. The footer keeps no text
 * state of its own: the caller supplies the TextFieldValue and gets every edit back through
 * changeNoteStringValue. The same value sets the placeholder and the send icon's tint. The popup
 * reads the manager's show flag and match list, and choosing an entry hands that user's fullName
 * and userId to selectUser.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.footer.clearFocusOnKeyboardDismiss
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.utils.MentionManager

/**
 * noteStringValue is read in three places: as the field's content, to decide whether the
 * placeholder shows, and to pick the send icon's tint. Each of these follows the value the caller
 * passes in.
 */
@Composable
fun IxleTiaInputFooter(
    modifier: Modifier = Modifier,
    noteStringValue: TextFieldValue,
    changeNoteStringValue: (TextFieldValue) -> Unit,
    switchToConversation: () -> Unit,
    addNote: () -> Unit,
    mentionSystem: MentionManager,
) {
    // Both conditions must hold for the popup to open. For example, if showListOfUsers is true but
    // matchedUsersList is empty, showMentions is false and no empty menu appears.
    val showMentions = mentionSystem.showListOfUsers.value && mentionSystem.matchedUsersList.value.isNotEmpty()
    // The Box holds the visible footer and the DropdownMenu together, so the menu is positioned
    // against this Box.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This row starts from a fresh Modifier and fills the width itself, so any size or
            // padding set by the caller is applied only once, by the outer Box.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(fraction = 1f)
                        .background(
                            MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                            RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                        )
                        .border(
                            1.dp,
                            MaterialTheme.colors.secondary.copy(alpha = 0.25f),
                            RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This strip is only an instruction caption and takes no input.
                Text(
                    text = stringResource(R.string.add_new_note_above_instruction),
                    color = AppColors.grayOnSurface,
                    style = MaterialTheme.typography.caption,
                )
            }

            // spacedBy puts 8dp between the text field, the action row and the divider, and the
            // background covers the whole input area behind them.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth(fraction = 1f)
                        .background(AppColors.noteInputBackground),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // TextField
                BasicTextField(
                    value = noteStringValue,
                    onValueChange = changeNoteStringValue,
                    modifier =
                        Modifier
                            .animateContentSize(
                                animationSpec = tween(durationMillis = 200, easing = LinearOutSlowInEasing),
                            )
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .fillMaxWidth(fraction = 1f)
                            .clearFocusOnKeyboardDismiss(),
                    textStyle = MaterialTheme.typography.body2.copy(color = Color.Black),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3,
                    cursorBrush = SolidColor(MaterialTheme.colors.onPrimary),
                    decorationBox = { innerTextField ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) gives this Box all the width left in the Row. The
                            // placeholder and the editable text share this Box, so the placeholder
                            // sits in the same place where typing begins.
                            Box(
                                modifier = Modifier.weight(1f).alignByBaseline()
                            ) {
                                // The placeholder shows only while the text is empty. A single
                                // typed character hides it on the next recomposition.
                                if (noteStringValue.text.isEmpty()) {
                                    Text(stringResource(R.string.add_new_note_placeholder),
                                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                                        maxLines = 1,
                                        style = MaterialTheme.typography.body2.copy(
                                            color = AppColors.grayOnSurface,
                                            fontSize = 14.sp,
                                        ),
                                    )
                                }
                                // BasicTextField needs innerTextField to be called inside
                                // decorationBox, or the editable text is not drawn. It is called
                                // after the placeholder, so the text draws on top of it.
                                innerTextField()
                            }
                        }
                    },
                )
                // Bottom action row
                Row(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This inner Row keeps the two left-hand icons together. SpaceBetween in the
                    // outer row then pushes the send icon to the far end.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Tapping this icon does not change the note text. It only calls
                        // switchToConversation.
                        IconButton(
                            onClick = switchToConversation,
                            icon = painterResource(R.drawable.more_actions_icon),
                            contentDesc = "more actions",
                        )

                        IconButton(
                            tint = MaterialTheme.colors.onPrimary,
                            onClick = {},
                            icon = painterResource(R.drawable.more_text_option_icon),
                            contentDesc = "more actions",
                        )
                    }

                    // Only the tint depends on emptiness: grey when the text is empty, onPrimary
                    // otherwise. The click still calls addNote in both cases, so any check for
                    // empty notes is left to addNote.
                    IconButton(
                        tint = if (noteStringValue.text.isEmpty()) AppColors.darkGraySurface else MaterialTheme.colors.onPrimary,
                        onClick = addNote,
                        icon = painterResource(R.drawable.send_btn),
                        contentDesc = "more actions",
                    )
                }

                // The divider spans the full width and closes off the bottom of the input area.
                Divider(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    color = AppColors.dividerColor,
                    thickness = 1.dp,
                )
            }
        }

        // Expansion follows only showMentions. onDismissRequest only logs, so a tap outside the
        // menu leaves it open until the manager's state makes showMentions false. heightIn caps
        // the list at 300dp.
        DropdownMenu(
            expanded = showMentions,
            onDismissRequest = { Log.d("mentionSystem", "dismiss: ") },
            modifier =
                Modifier
                    .fillMaxWidth(fraction = 1f)
                    .background(MaterialTheme.colors.onSurface)
                    .padding(horizontal = 20.dp)
                    .heightIn(max = 300.dp),
            properties = PopupProperties(),
        ) {
            // This loops over the same matchedUsersList that was checked for showMentions. An open
            // menu therefore always has at least one entry when it is composed.
            for (option in mentionSystem.matchedUsersList.value) {
                Log.d("IxleTiaInputFooter", "IxleTiaInputFooter: ${option}")
                // Each item passes its own option's fullName and userId to selectUser. Whether the
                // menu then closes depends on what selectUser does to the manager's flags or
                // matches.
                DropdownMenuItem(
                    onClick = {
                        Log.d("AddContactScreen", "select: ")
                        mentionSystem.selectUser(option.fullName, option.userId)
                    },
                ) {
                    // SelectionOptionMenuItemContent renders the row's visible content for this
                    // option.
                    SelectionOptionMenuItemContent(option)
                }
            }
        }
    }
}
