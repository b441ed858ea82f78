package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import app.model2.UserInfo

/**
 * Top bar action that saves the given user, enabled only when the view model allows it.
 */
fun AddUserTopBarLambda(
    addUsersViewModel: AddUsersViewModel,
    user: UserInfo,
): @Composable RowScope.() -> Unit = {
    val enabled = addUsersViewModel.isSaveEnabled(user)
    TextButton(
        onClick = AddUserRowContent(addUsersViewModel = addUsersViewModel,
            user = user),
        enabled = enabled,
        content = AddUsersContents.saveLabel,
    )
}
