package com.selderia.mobile.presentation.ui.screens.settings.users

import K.T_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

/**
 * Holds the view model so the submit click handler is built against the same instance the form
 * edits.
 */
class InviteUserTopAppBar(private val inviteUserViewModel: InviteUserViewModel) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(topAppBarScope: RowScope, composer: Composer, flags: Int) {
        T_2.c(
            onClick = InviteUserSubmitAction(inviteUserViewModel),
            content = InviteUserComposableSingletons.lambda3,
        )
    }
}
