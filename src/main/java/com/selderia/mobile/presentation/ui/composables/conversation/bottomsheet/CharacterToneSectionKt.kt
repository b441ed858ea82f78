/*
 * Renders a modal bottom sheet with two stacked drop-down lists: one for choosing a message
 * character and one for a tone. Selections are not stored here; they go straight out through the
 * two callbacks, and the caller passes the current values back in. The only local state is which
 * list is open. Opening either list closes the other, and dismissing a list closes only that one,
 * so at most one menu is shown at a time.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.ExposedDropDownList
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheet
import app.persona.MessageCharacter
import app.persona.MessageTone

@Composable
fun CharacterToneSection(
    modifier: Modifier,
    character: MessageCharacter,
    tone: MessageTone,
    onCharacterSelected: (MessageCharacter) -> Unit,
    onToneSelected: (MessageTone) -> Unit
) {
    // These flags survive recomposition through remember and are not saved across process death;
    // both lists start closed.
    val isCharacterListExpanded = remember { mutableStateOf(false) }
    val isToneListExpanded = remember { mutableStateOf(false) }

    // The caller's modifier goes to the sheet, while the column uses its own bottom padding and
    // 16dp spacing between the lists.
    ModalBottomSheet(modifier) {
        Column(
            modifier = Modifier.padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Here options holds the display names of every MessageCharacter, including UNDEFINED,
            // while data leaves UNDEFINED out.
            ExposedDropDownList(
                value = character.displayName,
                placeHolder = stringResource(id = R.string.field_character),
                expanded = isCharacterListExpanded.value,
                onSelectedChange = onCharacterSelected,
                options = MessageCharacter.values().map { it.displayName },
                onDismissRequest = remember(isCharacterListExpanded) {
                    { isCharacterListExpanded.value = false }
                },
                onExpandChange = remember(isCharacterListExpanded, isToneListExpanded) {
                    {
                        // Expanding the character list also collapses the tone list, so the two
                        // menus never appear open together.
                        isCharacterListExpanded.value = true
                        isToneListExpanded.value = false
                    }
                },
                data = MessageCharacter.values().filterNot {
                    it == MessageCharacter.UNDEFINED
                }
            )
            // The tone list is built the same way as the character list, using MessageTone values
            // and its own expanded flag.
            ExposedDropDownList(
                value = tone.displayName,
                placeHolder = stringResource(id = R.string.field_tone),
                expanded = isToneListExpanded.value,
                onSelectedChange = onToneSelected,
                options = MessageTone.values().map { it.displayName },
                onDismissRequest = remember(isToneListExpanded) {
                    { isToneListExpanded.value = false }
                },
                onExpandChange = remember(isToneListExpanded, isCharacterListExpanded) {
                    {
                        // This mirrors the character list: opening the tone menu forces the
                        // character menu closed.
                        isToneListExpanded.value = true
                        isCharacterListExpanded.value = false
                    }
                },
                data = MessageTone.values().filterNot {
                    it == MessageTone.UNDEFINED
                }
            )
        }
    }
}
