package com.selderia.mobile.presentation.viewmodels.tasks

import com.selderia.mobile.data.network.Result
import app.ixletia.IxleTiaUserDto

class TaskUsersLoadedHandler(private val viewModel: TaskDetailsViewModel) : (Result.Success<*>) -> Unit {
    override fun invoke(res: Result.Success<*>) {
        // Assumes the success value is already a list of IxleTiaUserDto.
        viewModel.commentMentionSystem.setListOfUsers(res.value as List<IxleTiaUserDto>)
    }
}
