/*
 * Loads all users, sorts them by trimmed display name and stores them. It then gives the mention
 * system a copy of each user, with null names and avatar replaced by empty strings. On failure it
 * launches an error event.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import app.ixletia.IxleTiaUserDto
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun CreateTaskViewModel.getAllUsersCoroutine() {
    IUserRepository.getAllUsers().handle(
        onSuccess = {
            listOfUsers.value =
                it.value.sortedWith(ItemComparator(0))    // trier la liste de manière alphabétique

            descriptionMentionSystem.setListOfUsers(listOfUsers.value.map {
                IxleTiaUserDto(
                    lastName = it.lastName ?: "",
                    firstName = it.firstName ?: "",
                    userId = it.userId,
                    avatar = it.avatar ?: "",
                )
            })
        },
        onFailure = {
            viewModelScope.launch {
                getAllUsersErrorCoroutine(it)
            }
        }
    )
}
