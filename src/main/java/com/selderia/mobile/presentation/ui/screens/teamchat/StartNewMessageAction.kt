/*
 * A callback that launches LoadTeammatesCoroutine for the given view model in that model's
 * viewModelScope, so the job ends when the view model is cleared; every call starts a new job.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.teamchat.LoadTeammatesCoroutine
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel
import kotlinx.coroutines.launch

internal class StartNewMessageAction(
    val teamChatNewMessageViewModel: TeamChatNewMessageViewModel
) : () -> Unit {

    override fun invoke() {
        teamChatNewMessageViewModel.viewModelScope.launch(
            block = LoadTeammatesCoroutine(
                teamChatNewMessageViewModel
            )
        )
    }

}
