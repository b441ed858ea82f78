/*
 * Builds a composable lambda that draws a size-36 avatar from the current user's avatar URL,
 * passing null when there is no user.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.Avatar
import app.model2.User

internal fun UserInfoContent(user: State<User?>): @Composable () -> Unit = {
    Avatar(imageUrl = user.value?.avatar, size = 36f)
}
