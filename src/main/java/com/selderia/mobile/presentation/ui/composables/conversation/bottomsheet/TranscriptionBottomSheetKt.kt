/*
 * Shows a scrollable list of transcription entries inside a selection container, so their text can
 * be selected. Each entry becomes one Text: its title in the theme's subtitle1 style followed by a
 * colon, then its text in body2.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import transcription.TranscriptionEntry

@Composable
fun TranscriptionBottomSheet(
    modifier: Modifier = Modifier,
    transcriptionDataList: List<TranscriptionEntry>
) {
    // SelectionContainer makes the Text composables inside it selectable.
    SelectionContainer {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
        ) {
            // Each entry produces one Text, so an empty list shows only the content padding.
            items(transcriptionDataList) {
                Text(
                    buildAnnotatedString {
                        // Theme text styles become span styles so both parts fit in one Text; for
                        // example, a title "Agent" with text "Hi" displays as "Agent: Hi".
                        withStyle(MaterialTheme.typography.subtitle1.toSpanStyle()) {
                            append("${it.title}: ")
                        }
                        withStyle(MaterialTheme.typography.body2.toSpanStyle()) {
                            append(it.text)
                        }
                    }
                )
            }
        }
    }
}
