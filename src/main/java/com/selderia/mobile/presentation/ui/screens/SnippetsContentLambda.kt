package com.selderia.mobile.presentation.ui.screens

import O.Composer
import com.selderia.mobile.presentation.ui.composables.snippets.SaveSnippetForm
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import d0.FocusManager
import kotlin.jvm.internal.Lambda

/**
 * Composable body for the save-snippet form, wired to the snippets and new-message view models.
 */
internal class SnippetsContentLambda(
    private val snippetsViewModel: SnippetsViewModel,
    private val focusManager: FocusManager,
    private val newMessageViewModel: NewMessageViewModel,
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Re-renders the snippet form only when Compose reports a change; the form is skipped when
        // the composer allows it and the change bits show nothing new.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Values are read from the view model state on each recomposition, so edits flow back
            // through the bound setter references.
            SaveSnippetForm(
                snippetName = snippetsViewModel.snippetNameText.value,
                snippetText = snippetsViewModel.snippetTemplateText.value,
                isChecked = snippetsViewModel.sharedSnippet.value,
                onNameTextChanged = snippetsViewModel::setSnippetNameText,
                onTemplateTextChanged = snippetsViewModel::setSnippetTemplateText,
                onCheckedChanged = snippetsViewModel::setSharedSnippetText,
                templateTextError = snippetsViewModel.snippetTemplateTextError,
                nameTextError = snippetsViewModel.snippetNameTextError,
                checkInputValue = snippetsViewModel::checkValidInput,
                onClick = ResetSnippetsAction(snippetsViewModel, newMessageViewModel),
                focusManager = focusManager,
                composer = composer,
                changed = 0,
                changed1 = 64,
                default = 1,
            )
        }
    }
}
