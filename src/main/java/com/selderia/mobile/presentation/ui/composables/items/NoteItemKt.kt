/*
 * Renders one note as a card whose text mixes plain segments with highlighted user mentions, plus
 * a creator-and-date caption and, when editable, an overflow menu for edit and delete. The
 * incoming timestamp string is cut down to a "yyyy-MM-dd HH:mm" form and parsed to a LocalDate
 * before display. Three remembered flags drive the interaction: expanded opens the menu,
 * openDelete shows the confirmation dialog, and deleted hides the card once deletion is confirmed.
 * Deletion therefore goes from the menu item to the dialog to deleteClick, and the card disappears
 * locally in that same step.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.utils.formatMediumDate
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
public fun NoteItem(
    modifier: Modifier = Modifier,
    noteContent: List<IxleTiaContentItem>,
    creator: String,
    recentTime: String,
    editable: Boolean = true,
    deleteClick: () -> Unit,
    addOrEdit: () -> Unit,
    editRoute: () -> Unit
) {
    // These flags are held with remember, so they survive recomposition but reset if this item
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    var openDelete by remember { mutableStateOf(false) }
    var deleted by remember { mutableStateOf(false) }

    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    // recentTime must be non-empty, since first() throws on an empty string. A value starting with
    // a quote keeps everything after that quote except its last 11 characters, and what remains
    // must already match the formatter pattern.
    val parsed = if (recentTime.first() == '"') {
        recentTime.substring(1, recentTime.length - 11) // 특수 포맷
    } else {
        // Otherwise characters 0 to 9 give the date and 11 to 15 the hours and minutes, skipping
        // the separator at index 10 and anything after the minutes, so the string needs at least
        // 16 characters.
        val datePart = recentTime.substring(0, 10)
        val timePart = recentTime.substring(11, 16)
        "$datePart $timePart"
    }
    // The hour and minute must match the pattern for parsing to succeed, but LocalDate keeps only
    // the date, so the caption carries no time of day.
    val dt = LocalDate.parse(parsed, formatter)

    // remember is keyed on noteContent, so this text is rebuilt whenever a different list is
    // passed in.
    val fullText = remember(noteContent) {
        buildAnnotatedString {
            noteContent.forEach { item ->
                if (item.type == IxleTiaItemType.USER && item.userName != null) {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold, background = AppColors.iris200)) {
                        append(item.userName.replace(' ', '_') + " ")
                    }
                } else {
                    // Every other item, including a USER item without a name, contributes its text
                    // unstyled.
                    append(item.text.toString())
                }
            }
        }
    }

    // Once deletion is confirmed, the whole card and its dialog stop rendering here, even if the
    // caller still passes this note.
    if (deleted.not()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colors.primary.copy(alpha = 0.05f),
                    MaterialTheme.shapes.small
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes 90 percent of the width, leaving the rest of the SpaceBetween
            // row for the menu button.
            Column(modifier = Modifier.fillMaxWidth(0.9f)) {
                // Only the note text is selectable; the caption below it is not.
                SelectionContainer {
                    Row() {
                        Text(
                            text = fullText,
                            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                            style = MaterialTheme.typography.h3
                        )
                    }
                }
                Row() {
                    Text(
                        "${stringResource(R.string.text_Created_By)} $creator, \n" + dt.formatMediumDate(),
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                        style = MaterialTheme.typography.caption.copy(
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
                        )
                    )
                }
            }
            // Without edit rights no menu is composed, so edit and delete cannot be reached from
            // this item.
            if (editable) {
                Box() {
                    IconButton(onClick = { expanded = true }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false }) {
                        DropdownMenuItem(
                            onClick = {
                                addOrEdit()
                                editRoute()
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(stringResource(R.string.edit))
                        }
                        DropdownMenuItem(
                            onClick = {
                                openDelete = true
                                expanded = false
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(stringResource(R.string.delete))
                        }
                    }
                }
            }
        }
        if (openDelete) {
            showConfirmDialog(
                onDismiss = { openDelete = false },
                title = stringResource(2131886311),
                phrase = stringResource(2131886312),
                positiveAction = {
                    openDelete = false
                    deleteClick()
                    deleted = true
                },
                negativeAction = { openDelete = false })
        }
    }
}
