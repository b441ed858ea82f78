/*
 * Builds a composable lambda that shows SnippetsContent and wires its callbacks to action objects
 * built from the snippets and new-message view models.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable

internal fun SnippetsSettingsContent(
    snippetsViewModel: com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel,
    newMessageViewModel: com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
): @Composable () -> Unit = {
    com.selderia.mobile.presentation.ui.screens.settings.snippets.SnippetsContent(
        snippetsViewModel = snippetsViewModel,
        clearMessage = ClearNewMessageAction(newMessageViewModel),
        restScheduledTime = ResetScheduleTimeAction(newMessageViewModel),
        save = SnippetAndMessageAction(snippetsViewModel, newMessageViewModel),
        updateSnippet = SnippetSelectedLambda(snippetsViewModel)
    )
}
