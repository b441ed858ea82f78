/*
 * Collects the repository's teammates flow and mirrors each emission into the shared teammatesList
 * and the isLoading and isError flags. Every emission that carries data replaces the list, and an
 * error still shows any data it brings.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import com.selderia.mobile.data.network.NetworkResponse

suspend fun TeamChatNewMessageViewModel.LoadTeammatesCoroutine() {
    // Both flags are reset before collecting, so a repeated load clears an earlier error.
    isLoading.value = true
    isError.value = false
    teammatesRepository.getAllTeammates()
        .collect { result ->
            if (result is NetworkResponse.ResourceSuccess) {
                Log.d("TeamChatNewMessageVM", "All Teammates: $result")
                // Clearing first makes each emission replace the list instead of appending to it.
                teammatesList.clear()
                teammatesList.addAll(result.data)
                isLoading.value = false
            } else if (result is NetworkResponse.ResourceLoading) {
                Log.d("TeamChatNewMessageVM", "All Teammates Loading: $result")
                result.data?.let { teammates ->
                    teammatesList.clear()
                    teammatesList.addAll(teammates)
                }
                // A loading emission ends the spinner only if cached data left the list non-empty.
                if (teammatesList.size > 0) isLoading.value = false
            } else if (result is NetworkResponse.ResourceError) {
                Log.d("TeamChatNewMessageVM", "All Teammates Error: ${result.message}")
                result.data?.let { teammates ->
                    teammatesList.clear()
                    teammatesList.addAll(teammates)
                }
                isLoading.value = false
                isError.value = true
            }
        }
}
