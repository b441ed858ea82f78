package com.selderia.mobile.presentation.viewmodels.tasks

import A.p0_2
import app.ixletia.IxleTiaUserDto
import kotlinx.coroutines.launch
import app.model2.User

class LoadAllUsersCoroutine(private val viewModel: EditTaskViewModel) {
    suspend operator fun invoke() {
        // Users are sorted by display name before the mention list is built from them, so both
        // keep that order.
        viewModel.serviceRepository.getAllUsers().handle({ res ->
            viewModel.users.value =
                (res.value as List<User>).sortedWith(TaskSortComparator(0))
            // Missing last name, first name or avatar become empty strings.
            viewModel.mentionManager.setListOfUsers(viewModel.users.value.map { IxleTiaUserDto(it.lastName ?: "", it.firstName ?: "", it.userId, it.avatar ?: "") })
        }, { res -> p0_2.v(viewModel).launch { viewModel.handleError(res.errorBody, "Error, Please try again") } })
    }
}
