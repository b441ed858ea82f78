package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.runtime.Composable
import K.T_2
import androidx.compose.foundation.layout.RowScope
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

/**
 * Holds the view model so the submit click handler is built against the same instance the form
 * edits.
 */
class InviteUserTopAppBar(private val inviteUserViewModel: InviteUserViewModel) {
    @Composable
    operator fun invoke(topAppBarScope: RowScope) {
        T_2.c(
            onClick = InviteUserSubmitAction(inviteUserViewModel),
            content = InviteUserComposableSingletons.lambda3,
        )
    }
}
