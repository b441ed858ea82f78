/*
 * Renders a dropdown body from createTaskViewModel.users: each user becomes one K.u_2.b call, with
 * an EditTaskEvent holding the view model, that user and the exposed state, and content from
 * V.c_2.b wrapping SyncButtonAction(user).
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import kotlin.jvm.internal.Lambda

class CreateTaskDropdownContent(
    private val createTaskViewModel: CreateTaskViewModel,
    private val exposed: androidx.compose.runtime.MutableState<Boolean>
) : Lambda<Unit>(3), (A.y_2, O.i_2, Int) -> Unit {
    override fun invoke(scope: A.y_2, composer: O.i_2, changed: Int) {
        // With changed = 16 the mask gives 16, so composer.s() decides whether composer.y() runs
        // instead; an empty users list emits nothing.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            // One dropdown item per user
            createTaskViewModel.users.value.forEachIndexed { _, user ->
                K.u_2.b(
                    EditTaskEvent(createTaskViewModel, user, exposed),
                    null,
                    false,
                    null,
                    null,
                    V.c_2.b(composer, -386186222, SyncButtonAction(user)),
                    composer,
                    196608,
                    30
                )
            }
        }
    }
}
