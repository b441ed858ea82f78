/*
 * Binds a callback to one interaction as a no-argument function, so invoking it passes that stored
 * interaction to the callback.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.bottomsheet

import app.interaction.Interaction

internal class InteractionTranscriptionAction(
    private val showTranscriptionForInteraction: (Interaction) -> Unit,
    private val interaction: Interaction
) : Function0<Unit> {
    override fun invoke() {
        showTranscriptionForInteraction(interaction)
    }
}
