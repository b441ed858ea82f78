/*
 * A two-argument callback that reads `$composer` from its first argument and an int `$dirty` from
 * its second. Unless it may skip, it calls K.T_2.c with a ConfirmArchiveAction built from the view
 * model, task id and the shared showArchiveDialog state, and passes lambda_4 from
 * `ComposableSingletons$TaskDetailsScreenKt`.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

class ArchiveConfirmDialogContent(
    private val editTaskViewModel: EditTaskViewModel,
    private val taskId: Int?,
    private val showArchiveDialog: androidx.compose.runtime.MutableState<Boolean>
) : (Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        val `$composer` = p1 as O.i_2
        val `$dirty` = (p2 as Number).toInt()
        // It skips only when `$dirty` masked with 0xb equals 2 and `$composer`.s() returns true.
        // For example, `$dirty` 2 gives 2 and may skip, while `$dirty` 3 gives 3 and always
        // reaches the call below.
        if ((`$dirty` and 0xb) == 2 && `$composer`.s()) {
            `$composer`.y()
        } else {
            K.T_2.c(
                ConfirmArchiveAction(editTaskViewModel, taskId, showArchiveDialog),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$TaskDetailsScreenKt`.lambda_4,
                `$composer`,
                805306368,
                510
            )
        }
    }
}
