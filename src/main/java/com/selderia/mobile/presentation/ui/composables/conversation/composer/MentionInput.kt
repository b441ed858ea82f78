/*
 * Renders the single-line message field with a send button and a mention suggestion dropdown
 * anchored to it. Each edit goes straight to onTextChanged, so the caller owns textFieldValue and
 * must pass the new value back for the typed text to appear. The send icon calls onSendClick. The
 * dropdown opens only while mentionSystem says the user list should show and its matched list is
 * non-empty. Its rows come from MentionMenuContent, and a locally remembered focus flag drives the
 * border colour.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material.icons.filled.Send
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.selderia.mobile.utils.MentionManager

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderMentionInput(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
    mentionSystem: MentionManager,
    onTextChanged: (TextFieldValue) -> Unit,
    textFieldValue: TextFieldValue,
    onSendClick: () -> Unit
) {
    // This flag is kept across recompositions and updated by onFocusChanged below; when it is
    // true, the border switches to the theme's primary colour.
    val focusedState = remember { mutableStateOf(false) }
    // The box's expansion uses the same condition as the DropdownMenu. onExpandedChange is empty,
    // so only MentionManager state decides whether the suggestions show.
    ExposedDropdownMenuBox(
        expanded = mentionSystem.showListOfUsers.value && mentionSystem.matchedUsersList.value.isNotEmpty(),
        onExpandedChange = { },
        modifier = modifier
    ) {
        // Modifier order matters here. The navigation-bar and IME insets come first so the field
        // stays above the keyboard. The 10dp padding is applied next, so the border and background
        // are drawn inside it. The border uses the medium shape while the background uses the
        // small shape.
        val fieldBorder =
            Modifier.navigationBarsPadding().imePadding()
                .layoutId("com-text-field")
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .border(
                    1.dp,
                    if (focusedState.value) MaterialTheme.colors.primary else Color(0xFFECEBED),
                    MaterialTheme.shapes.medium
                )
                .background(backgroundColor, shape = MaterialTheme.shapes.small)
                .onFocusChanged { focusState -> focusedState.value = focusState.isFocused }
        // singleLine keeps the text on one line. The background and indicator colours are
        // transparent, so only the custom border above is visible.
        TextField(
            value = textFieldValue,
            onValueChange = { newVal ->
                onTextChanged(newVal)
            },
            modifier = fieldBorder,
            placeholder = {
                Icon(Icons.Filled.Notes, contentDescription = null, modifier = Modifier.size(16.dp))
            },
            trailingIcon = {
                IconButton(onClick = { onSendClick() }) {
                    Icon(Icons.Filled.Send, contentDescription = null, modifier = Modifier.size(24.dp))
                }
            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // Dismiss requests are only logged, and visibility still follows mentionSystem, so the
        // menu closes when showListOfUsers turns false or the matches run out. Its height is
        // capped at 300dp.
        DropdownMenu(
            expanded = mentionSystem.showListOfUsers.value && mentionSystem.matchedUsersList.value.isNotEmpty(),
            onDismissRequest = {
                Log.d("mentionSystem", "dismiss: ")
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 20.dp)
                .heightIn(max = 300.dp),
            properties = PopupProperties()
        ) {
            MentionMenuContent(mentionSystem)
        }
    }
}
