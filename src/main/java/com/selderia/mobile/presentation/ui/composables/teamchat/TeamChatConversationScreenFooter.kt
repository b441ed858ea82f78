/*
 * Builds the message-entry footer of a team chat conversation. A labeled arrow row sits above a
 * composer that offers camera and image attachment actions. Both send gestures call sendMessage
 * and then animate the message list to item 0, using a coroutine scope held by this composition.
 * When isRoom is true, a mention footer driven by mentionSystem is added to the same Box as the
 * composer.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.chat2.AttachmentType
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.composer.LabeledArrowRow
import com.selderia.mobile.presentation.ui.composables.shared.composer.BasicConversationComposer
import com.selderia.mobile.presentation.ui.composables.shared.composer.BasicConversationComposerAction
import com.selderia.mobile.presentation.ui.composables.shared.composer.IxleTiaInputFooter
import com.selderia.mobile.utils.MentionManager
import kotlinx.coroutines.launch

@Composable
fun TeamChatConversationScreenFooter(
    isRoom: Boolean = false,
    textValue: TextFieldValue,
    onTextValueChanged: (TextFieldValue) -> Unit,
    sendMessage: () -> Unit,
    listState: LazyListState,
    mentionSystem: MentionManager,
    onAddFile: (AttachmentType) -> Unit,
) {
    // The scope follows this composable's lifetime in the composition, so a scroll that is still
    // running is cancelled if the footer leaves the screen.
    val scope = rememberCoroutineScope()
    // animateContentSize animates changes in the column's height, such as the room-only footer
    // appearing, instead of letting the layout jump.
    Column(modifier = Modifier.fillMaxWidth(1f).animateContentSize()) {
        LabeledArrowRow(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(R.string.chat_text)
        )
        // Box stacks its children on top of one another, so the room footer is drawn over the
        // composer rather than below it.
        Box(modifier = Modifier) {
            BasicConversationComposer(textValue = textValue,
                onTextValueChanged = onTextValueChanged,
                actions = listOf(
                    BasicConversationComposerAction(
                        icon = painterResource(R.drawable.camera),
                        desc = stringResource(R.string.bottom_sheet_camera),
                        action = remember(onAddFile) {
                            {
                                // remember keyed on onAddFile keeps the same lambda across
                                // recompositions and rebuilds it only when the caller passes a
                                // different callback. The camera and image actions differ only in
                                // the AttachmentType they forward.
                                onAddFile(AttachmentType.CAMERA)
                            }
                        }
                    ),
                    BasicConversationComposerAction(
                        icon = painterResource(R.drawable.image),
                        desc = stringResource(R.string.bottom_sheet_image),
                        action = remember(onAddFile) {
                            {
                                onAddFile(AttachmentType.IMAGE)
                            }
                        }
                    ),
                ),
                onTabSend = {
                    sendMessage()
                    // Scroll back to the newest message after sending
                    scope.launch {
                        // animateScrollToItem is a suspend function, which is why it needs launch.
                        // sendMessage runs first and synchronously, so the scroll starts only
                        // after that call returns.
                        listState.animateScrollToItem(0)
                    }
                },
                onLongPressSend = {
                    sendMessage()
                    scope.launch {
                        // A long press on send behaves exactly like a tap: it sends, then scrolls
                        // to item 0.
                        listState.animateScrollToItem(0)
                    }
                })
            // With the default isRoom = false, mentionSystem is accepted but not used.
            if (isRoom) {
                IxleTiaInputFooter(mentionSystem = mentionSystem)
            }
        }
    }
}
