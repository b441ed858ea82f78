/*
 * Shows the user's avatar at size 36, using an empty URL when the user or the avatar is null.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.model2.User

@Composable
fun UserNameContent(user: User?) {
    Avatar(imageUrl = user?.avatar ?: "", size = 36f)
}
