/*
 * Loads the current user from the repository into the view model.
 */
package com.selderia.mobile.presentation.viewmodels.snippets

class GetUserCoroutine(private val model: SnippetsViewModel) {
    suspend operator fun invoke() {
        model.setCurrentUser(model.getUserRepository().getCurrentUser())
    }
}
