/*
 * Declares the snippet use cases for listing, adding, editing and deleting saved replies, each
 * reporting through a flow of UiResult.
 */
package com.selderia.mobile.domain.usecases.snippets

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import models.Snippet

/** Loads the snippets (saved replies) the user can use. */
interface GetSnippetsUseCase {
    operator fun invoke(): Flow<UiResult<List<Snippet>>>
}

/** Saves a new snippet of the user. */
interface AddSnippetUseCase {
    operator fun invoke(snippetName: String, snippetTemplate: String, userId: String?): Flow<UiResult<Snippet>>
}

/** Changes a snippet, optionally sharing it with all members. */
interface EditSnippetUseCase {
    /**
     * Editing is the one method called by name rather than invoked. isApplyToAllMembersNeeded
     * decides whether the change is shared with all members.
     */
    fun editSnippet(id: Int, name: String, template: String, isApplyToAllMembersNeeded: Boolean): Flow<UiResult<Snippet>>
}

/** Deletes a snippet; success carries its id. */
interface DeleteSnippetUseCase {
    operator fun invoke(snippetId: Int): Flow<UiResult<Int>>
}
