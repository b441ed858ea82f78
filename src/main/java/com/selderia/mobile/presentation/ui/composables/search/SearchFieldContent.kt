/*
 * Serves as a text field decoration lambda: it receives the field's inner text composable and
 * places it in a full-width row at least 26 dp tall. A gray placeholder shares a Box with that
 * row, so the two overlap at the start edge. The text value, chip list and placeholder are fixed
 * when the instance is built, so a new instance is needed to reflect any change to them.
 */
package com.selderia.mobile.presentation.ui.composables.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import search.SearchType

private class SearchFieldContent(
    private val textFieldValue: TextFieldValue,
    private val listOfChips: List<SearchType>,
    private val placeholder: String,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 26.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Both must be empty. Example: text "" with one chip selected shows no
                // placeholder, and text "a" with no chips shows none either.
                if (textFieldValue.text.isEmpty() && listOfChips.isEmpty()) {
                    Text(
                        text = placeholder,
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = Color.Gray,
                    )
                }

                // minWidth 4 dp keeps this row from collapsing to zero width when there is no
                // text.
                Row(
                    modifier = Modifier.defaultMinSize(minWidth = 4.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The decoration contract expects innerTextField to be called once, or the
                    // editable text and cursor are not shown.
                    innerTextField()
                }
            }
        }
    }
}
