/*
 * Receives a successful users result and hands its value, as a list of IxleTiaUserDto, to the view
 * model's mention system.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.data.network.Result

internal class NotesListUpdateHandler(
    private val viewModel: ConversationNotesViewModel,
) : (Result.Success<*>) -> Unit {
    override fun invoke(result: Result.Success<*>) {
        viewModel.getMentionSystem().setListOfUsers(result.value as List<IxleTiaUserDto>)
    }
}
