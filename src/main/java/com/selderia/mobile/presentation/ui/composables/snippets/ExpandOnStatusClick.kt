/*
 * Opens a snippet's menu by setting the shared expanded state to true. It does so only when the
 * snippet is ADDED, DELETING_FAILED or EDITING_FAILED; every other change type leaves the state
 * untouched.
 */
package com.selderia.mobile.presentation.ui.composables.snippets

import androidx.compose.runtime.MutableState
import models.MemberChangeType
import models.Snippet

class ExpandOnStatusClick(
    private val snippet: Snippet,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        when (snippet.memberChangeType) {
            MemberChangeType.ADDED -> expanded.value = true
            MemberChangeType.DELETING_FAILED -> expanded.value = true
            MemberChangeType.EDITING_FAILED -> expanded.value = true
            else -> Unit
        }
    }
}
