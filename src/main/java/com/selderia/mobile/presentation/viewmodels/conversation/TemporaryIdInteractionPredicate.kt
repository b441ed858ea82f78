/*
 * Predicate matching interactions whose temporaryId equals the value given at construction.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.interaction.Interaction

internal class TemporaryIdInteractionPredicate(private val temporaryId: Long) :
    (Interaction) -> Boolean {
    override fun invoke(interaction: Interaction): Boolean {
        return interaction.temporaryId == temporaryId
    }
}
