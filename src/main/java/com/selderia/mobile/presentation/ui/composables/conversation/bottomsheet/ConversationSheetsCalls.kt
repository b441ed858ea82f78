package com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.interaction.Interaction
import app.persona.MessageCharacter
import app.persona.MessageTone
import transcription.TranscriptionEntry

// The conversation screen's transcription and reformulation-settings sheets under the parameters
// the screen uses.

/** The transcription of a recorded call, line by line (none: an empty sheet). */
@Composable
fun TranscriptionBottomSheet(
    modifier: Modifier = Modifier,
    interaction: Interaction,
    transcription: List<TranscriptionEntry>?,
    onShowTranscription: (Interaction) -> Unit,
) = TranscriptionBottomSheet(modifier = modifier, transcriptionDataList = transcription.orEmpty())

/** The character and tone the reformulation writes in. */
@Composable
fun ReformulationSettingsBottomSheet(
    modifier: Modifier = Modifier,
    reformulationCharacter: MessageCharacter,
    reformulationTone: MessageTone,
    onCharacterSelected: (MessageCharacter) -> Unit,
    onToneSelected: (MessageTone) -> Unit,
) = CharacterToneSection(
    modifier = modifier,
    character = reformulationCharacter,
    tone = reformulationTone,
    onCharacterSelected = onCharacterSelected,
    onToneSelected = onToneSelected,
)
