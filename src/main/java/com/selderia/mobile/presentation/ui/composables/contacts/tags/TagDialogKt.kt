/*
 * Shows a dialog where the user builds a list of new contact tags and hands the whole list to the
 * caller at once. The typed name, the optional description and the picked colour become a
 * ContactTag through addTag, which is reached from the search bar's Next key, its icon, or the
 * description's Done key. All editing state is remembered inside AddTagDialog and passed by
 * reference into addTag, which mutates it. Suggestions come from the caller: each query change
 * calls filterTagsList, and whatever filteredTagsList the caller passes in is shown.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selderia.mobile.presentation.ui.composables.SearchBarWithSuggestions
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.ui.composables.shared.SpacedFlowRow
import com.selderia.mobile.presentation.ui.theme.Gray
import contact.dto.ContactTag

/**
 * State is remembered in this composition, so pending tags and typed text are lost once the dialog
 * leaves composition. onDismiss is reached through the dialog's own dismiss request as well as
 * through both buttons.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddTagDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    filteredTagsList: List<ContactTag> = emptyList(),
    filterTagsList: (String, List<ContactTag>) -> Unit = EmptyFilterAction,
    onAddClicked: (List<ContactTag>) -> Unit
) {
    // Tag name being typed; it is the query sent to filterTagsList and the name addTag checks and
    // stores.
    val tagText = remember { mutableStateOf("") }
    // Tags added so far; as snapshot state, changes recompose the chips, the empty placeholder and
    // the Add button's enabled state.
    val listOfTags = remember { mutableStateListOf<ContactTag>() }
    // Set only when a duplicate name is entered and cleared only after a successful add.
    val tagTextError = remember { mutableStateOf("") }
    val tagDescription = remember { mutableStateOf("") }
    // Empty until a swatch is tapped, and addTag never resets it, so later tags reuse the last
    // picked colour.
    val tagColor = remember { mutableStateOf("") }
    // The tapped hex string is stored unchanged in tagColor.
    val colorPallets = remember {
        listOf(
            "#E3E2E0",
            "#ECE0DB",
            "#FAEDCC",
            "#DEECDD",
            "#D6E4EE",
            "#E6DEEC",
        )
    }
    // Combined with keyboard visibility and a non-empty filteredTagsList to decide whether
    // suggestions show.
    val isSearchedFocused = remember { mutableStateOf(false) }
    val localContext = LocalContext.current
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The outer padding keeps a 16dp screen margin, because platform default width is off; the
        // inner padding applies inside the rounded surface.
        Column(modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight()
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .padding(horizontal = 16.dp, vertical = 24.dp)) {
            Text(
                text = stringResource(id = com.selderia.mobile.R.string.tags),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6
            )
            // Each query change updates tagText and then calls filterTagsList with the new text
            // and the tags already added. Next and the icon tap both call addTag with the same
            // state objects as Done on the description field.
            SearchBarWithSuggestions(
                modifier = Modifier.padding(top = 16.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    addTag(listOfTags, tagTextError, localContext, tagText, tagColor, tagDescription)
                }),
                error = tagTextError.value,
                query = tagText.value,
                placeholder = stringResource(id = com.selderia.mobile.R.string.search_for_tags),
                onQueryChanged = {
                    tagText.value = it
                    filterTagsList(it, listOfTags)
                },
                icon = painterResource(id = 2131230959),
                iconTint = if (tagText.value.isNotBlank()) MaterialTheme.colors.primary else Gray,
                onIconClick = {
                    addTag(listOfTags, tagTextError, localContext, tagText, tagColor, tagDescription)
                },
                onFocusChanged = { isSearchedFocused.value = it },
                showSuggestions = WindowInsets.isImeVisible && isSearchedFocused.value && filteredTagsList.isNotEmpty()
            ) {
                // Tapping a suggestion only fills the query and refilters; the tag is added only
                // after Next, Done or the icon.
                filteredTagsList.forEach { tag ->
                    Text(
                        text = tag.tag,
                        modifier = Modifier.clickable {
                            tagText.value = tag.tag
                            filterTagsList(tag.tag, listOfTags)
                        }
                    )
                }
            }
            // Example: with the keyboard shown, the search bar focused and two suggestions, the
            // top padding is 60dp. Hiding the keyboard drops it back to 8dp.
            outlinedTextFieldString(
                // Extra top space while the suggestions are shown above this field
                modifier = Modifier.padding(
                    top = if (WindowInsets.isImeVisible && isSearchedFocused.value && filteredTagsList.isNotEmpty()) 60.dp else 8.dp,
                    bottom = 16.dp
                ),
                label = stringResource(id = com.selderia.mobile.R.string.description),
                value = tagDescription.value,
                onValueChange = {
                    tagDescription.value = it
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                maxLines = 3,
                keyboardActions = KeyboardActions(onDone = {
                    addTag(listOfTags, tagTextError, localContext, tagText, tagColor, tagDescription)
                })
            )
            // Each swatch shows its hex text, and tapping one only sets tagColor.
            SpacedFlowRow(
                spacing = 8.dp
            ){
                colorPallets.forEach { color ->
                    Text(
                        text = color,
                        modifier = Modifier.clickable { tagColor.value = color }
                    )
                }
            }
            // The placeholder shows until the first add; after that, each tag's name is listed in
            // a flow row.
            if (listOfTags.isEmpty())
                Text(
                    stringResource(id = com.selderia.mobile.R.string.no_tags_added),
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.onSurface
                )
            else
                SpacedFlowRow(
                    modifier = Modifier.padding(vertical = 16.dp),
                    spacing = 8.dp
                ){
                // Only the names are shown here, not the descriptions or colours.
                listOfTags.forEach { tag ->
                    Text(
                        text = tag.tag,
                    )
                }
            }
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)) {
                // Close dismisses without calling onAddClicked, so pending tags are discarded.
                OutlinedButton(
                    onClick = DismissAction(onDismiss),
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.medium,
                    contentPadding = PaddingValues(vertical = 10.dp)
                ) {
                    Text(stringResource(id = com.selderia.mobile.R.string.close))
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Enabled once at least one tag exists; AddTagAction passes listOfTags itself to
                // onAddClicked, then calls onDismiss.
                Button(
                    onClick = AddTagAction(onAddClicked, listOfTags, onDismiss),
                    modifier = Modifier.weight(1f),
                    enabled = listOfTags.isNotEmpty(),
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                    contentPadding = PaddingValues(vertical = 10.dp)
                ) {
                    Text(stringResource(id = com.selderia.mobile.R.string.add))
                }
            }
        }
    }
}

/**
 * The duplicate check runs before the blank check and compares names exactly. Example with "Work"
 * already in the list: typing "Work" sets the tag_exists error and keeps the text. Typing only
 * spaces adds nothing and sets no error. Typing "Home" appends ContactTag("Home", description,
 * colour).
 */
internal fun addTag(
    listOfTags: SnapshotStateList<ContactTag>,
    tagTextError: MutableState<String>,
    localContext: Context,
    tagText: MutableState<String>,
    tagColor: MutableState<String>,
    tagDescription: MutableState<String>,
) {
    if (listOfTags.any { it.tag == tagText.value }) {
        tagTextError.value =
            localContext.getString(com.selderia.mobile.R.string.tag_exists)
    } else {
        if (tagText.value.isNotBlank()) {
            listOfTags.add(
                ContactTag(
                    tagText.value,
                    tagDescription.value,
                    tagColor.value
                )
            )
            // Clearing the name and description readies the next entry, and clearing the error
            // removes any earlier duplicate message.
            tagText.value = ""
            tagTextError.value = ""
            tagDescription.value = ""
        }
    }
}
