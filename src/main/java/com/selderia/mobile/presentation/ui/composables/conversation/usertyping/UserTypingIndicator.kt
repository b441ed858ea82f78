package com.selderia.mobile.presentation.ui.composables.conversation.usertyping

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * "<user> is typing" bubble of one teammate: the typing content with the user's name split into
 * first and last name. [userId] identifies the typing user (not shown).
 */
@Composable
fun UserTypingIndicator(modifier: Modifier = Modifier, userName: String?, userAvatar: String?, userId: String?) {
    val name = userName.orEmpty().trim()
    val firstName = name.substringBefore(' ')
    val lastName = if (name.contains(' ')) name.substringAfter(' ') else ""
    UserTypingContent(modifier = modifier, firstName = firstName, lastName = lastName, avatar = userAvatar.orEmpty())
}
