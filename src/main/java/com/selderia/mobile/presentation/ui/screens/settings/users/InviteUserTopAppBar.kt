/*
 * A top-bar action that draws a TextButton whose click runs InviteUserSubmitAction for the held
 * view model. The button's content is the fixed UsersFormComposableSingletons.lambda3. Each
 * recomposition builds a new InviteUserSubmitAction instance.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.runtime.Composable
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.RowScope
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

class InviteUserTopAppBar(private val inviteUserViewModel: InviteUserViewModel) {
    @Composable
    operator fun invoke(topAppBarScope: RowScope) {
        TextButton(
            onClick = InviteUserSubmitAction(inviteUserViewModel),
            content = UsersFormComposableSingletons.lambda3,
        )
    }
}
