/*
 * Closes the mention suggestions by hiding them in the task view model and then calling clear on
 * the mention manager.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.utils.MentionManager

class DismissMentionsAction(
    private val taskViewModel: TaskDetailsViewModel,
    private val mentionSystem: MentionManager,
) : () -> Unit {
    override fun invoke() {
        taskViewModel.setShowMentions(false)
        mentionSystem.clear()
    }
}
