/*
 * Renders only the label of a participant's action button, choosing its text and colour from the
 * creator and participant flags; it handles no clicks itself.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// A composable function to display the participant button content
@Composable
fun ParticipantButtonContent(
    isCreator: Boolean,
    isParticipant: Boolean,
) {
    Text(
        text =
            stringResource(
                if (isCreator) {
                    // The creator check comes first, so a creator gets this label even when
                    // isParticipant is also true.
                    2131886129
                } else if (isParticipant) {
                    2131886724
                } else {
                    2131886111
                },
            ),
        color =
            if (isParticipant && !isCreator) {
                // The error colour applies only when isParticipant is true and isCreator is false;
                // every other combination uses onBackground.
                MaterialTheme.colors.error
            } else {
                MaterialTheme.colors.onBackground
            },
    )
}
