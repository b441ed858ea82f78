/*
 * Shows a summarization string in a modal bottom sheet titled with the transcript string resource.
 * A trailing button hands the interaction back to the caller, presumably to open its full
 * transcription. The sheet body stacks a light-gray instruction line above the summary text, and
 * the summary scrolls vertically inside a full-width box. The composable keeps no state of its own
 * beyond the scroll position: the caller supplies both the text and the action.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheetWithTitle
import com.selderia.mobile.presentation.ui.theme.TextLightGray
import app.interaction.Interaction

@Composable
fun TranscriptionSummarySheet(
    modifier: Modifier = Modifier,
    summarization: String,
    interaction: Interaction,
    showTranscriptionForInteraction: (Interaction) -> Unit,
) {
    // The trailing button passes back the same interaction this sheet was given, so the callback
    // knows which conversation's transcription to show.
    ModalBottomSheetWithTitle(
        modifier = modifier,
        title = stringResource(id = R.string.conversation_insight_transcript),
        trailingIcons = {
            Button(
                onClick = {
                    showTranscriptionForInteraction(interaction)
                },
            ) {
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                // This instruction line sits outside the scrolling box, so it stays in view while
                // the summary scrolls beneath it.
                Text(
                    text = stringResource(id = R.string.summarization_instruction),
                    color = TextLightGray,
                    style = MaterialTheme.typography.overline,
                )
                // verticalScroll comes before padding in the chain, so the 16 dp top gap belongs
                // to the scrolled content and moves with the text instead of staying fixed.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth(1f)
                            .fillMaxHeight(1f)
                            .verticalScroll(rememberScrollState())
                            .padding(top = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // An empty summarization string draws nothing here, leaving only the
                    // instruction line in the sheet body.
                    Text(
                        text = summarization,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        },
    )
}
