/*
 * Loads every user, stores them sorted with ItemComparator(0) in listOfUsers, then hands the
 * mention system those users in the same order.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import androidx.lifecycle.viewModelScope
import app.ixletia.IxleTiaUserDto
import kotlinx.coroutines.launch
import app.model2.User

class LoadAllUsersCoroutine(private val viewModel: EditTaskViewModel) {
    suspend operator fun invoke() {
        viewModel.IUserRepository.getAllUsers().handle({ res ->
            viewModel.listOfUsers.value =
                (res.value as List<User>).sortedWith(ItemComparator(0))
            // Null last names, first names and avatars become empty strings, so each
            // IxleTiaUserDto gets non-null text.
            viewModel.descriptionMentionSystem.setListOfUsers(viewModel.listOfUsers.value.map { IxleTiaUserDto(it.lastName ?: "", it.firstName ?: "", it.userId, it.avatar ?: "") })
        }, { res -> viewModel.viewModelScope.launch { viewModel.showError(res.errorBody, "Error, Please try again") } })
    }
}
