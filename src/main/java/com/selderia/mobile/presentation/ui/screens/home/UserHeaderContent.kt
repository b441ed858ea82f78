/*
 * Composable header showing the user's avatar at size 36; while the state holds no user, avatarUrl
 * is null.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.ui.composables.Avatar
import app.model2.User

@Composable
fun UserHeaderContent(
    user: MutableState<User?>,
) {
    Avatar(
        avatarUrl = user.value?.avatar,
        size = 36,
    )
}
