/*
 * Builds a K.n1_2.a element with TaskDetailsIdAction for the view model and nullable taskId, and
 * MentionComposables.lambda9 as content.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import kotlin.jvm.internal.Lambda

class TaskDetailsComposable(private val taskViewModel: TaskDetailsViewModel, private val taskId: Int?) : Lambda<Unit>(2), (O.i_2, Int) -> Unit {
    override fun invoke(composer: O.i_2, int: Int) {
        // With int = 2 the mask gives 2, so composer.s() decides.
        if ((int and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            K.n1_2.a(TaskDetailsIdAction(taskViewModel, taskId), null, false, null, MentionComposables.lambda9, composer, 24576, 14)
        }
    }
}
