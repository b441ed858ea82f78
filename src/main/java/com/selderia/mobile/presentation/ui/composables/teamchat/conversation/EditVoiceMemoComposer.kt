/*
 * Shows a composer for editing the text converted from a voice memo. A labeled row sits above a
 * basic composer whose only action calls cancelMessage. Both send gestures call sendMessage and
 * then scroll the shared list back to its first item. Text is hoisted: the caller owns textValue
 * and updates it through onTextValueChanged.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.composer.LabeledArrowRow
import com.selderia.mobile.presentation.ui.composables.shared.composer.BasicConversationComposerAction
import com.selderia.mobile.presentation.ui.composables.shared.composer.BasicConversationComposer
import kotlinx.coroutines.launch

@Composable
internal fun EditVoiceMemoComposer(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    textValue: String,
    onTextValueChanged: (String) -> Unit,
    sendMessage: () -> Unit,
    cancelMessage: () -> Unit
) {
    // scrollToItem is a suspend function and cannot run in a click lambda. This scope, kept across
    // recompositions and tied to this composable's lifetime, launches it instead.
    val scope = rememberCoroutineScope()
    // animateContentSize animates the column's height when its contents resize, for example as the
    // text grows to more lines.
    Column(modifier = modifier.fillMaxWidth().animateContentSize()) {
        LabeledArrowRow(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.we_are_converting_your_voice_memo_to_text)
        )
        BasicConversationComposer(
            textValue = textValue,
            onTextValueChanged = onTextValueChanged,
            actions = listOf(
                BasicConversationComposerAction(
                    icon = painterResource(id = R.drawable.round_mic_24),
                    desc = stringResource(id = R.string.cancel),
                    action = cancelMessage
                )
            ),
            onTabSend = {
                sendMessage()
                scope.launch {
                    // The scroll is launched after sendMessage returns, so it does not wait for
                    // any asynchronous work the send may start.
                    listState.scrollToItem(0)
                }
            },
            onLongPressSend = {
                sendMessage()
                scope.launch {
                    // A long press does the same thing as a tap: send, then scroll to item 0.
                    listState.scrollToItem(0)
                }
            }
        )
    }
}
