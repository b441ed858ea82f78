package com.selderia.mobile.presentation.viewmodels.teamchat

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.repositories.TeammatesRepository
import kotlinx.coroutines.launch
import models.Teammate

/**
 * ViewModel for managing the state and logic of the new message screen in a team chat.
 *
 * This class is responsible for fetching and maintaining the list of teammates
 * from the repository and exposing it to the UI.
 *
 * @param teammatesRepository The repository for fetching information about teammates.
 */
class TeamChatNewMessageViewModel(
    internal val teammatesRepository: TeammatesRepository
) : ViewModel() {
    /**
     * Snapshot state list, so Compose recomposes when teammates are cleared or added.
     */
    val teammatesList = mutableStateListOf<Teammate>()
    val isLoading = mutableStateOf(false)
    val isError = mutableStateOf(false)

    init {
        // Load the list of teammates when the ViewModel is initialized.
        viewModelScope.launch {
            // Loading stays true until the repository call finishes either way; both branches
            // reset it.
            isLoading.value = true

            val result = teammatesRepository.getTeammates()

            // On error the previous list is kept as is and only isError is raised; isError is
            // never reset here.
            result.handle(
                onSuccess = { response ->
                    teammatesList.clear()
                    teammatesList.addAll(response.teammates)
                    isLoading.value = false
                },
                onError = { _ ->
                    isError.value = true
                    isLoading.value = false
                }
            )
        }
    }
}
