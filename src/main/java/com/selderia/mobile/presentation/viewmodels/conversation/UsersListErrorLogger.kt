/*
 * Logs the error body of a failed users request under the ConversationNotesViewModel tag.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import com.selderia.mobile.data.network.Result

object UsersListErrorLogger : (Result.Failure<*>) -> Unit {
    override fun invoke(result: Result.Failure<*>) {
        Log.e("ConversationNotesViewModel", "GetUsersListUseCase: ${result.errorBody} ")
    }
}
