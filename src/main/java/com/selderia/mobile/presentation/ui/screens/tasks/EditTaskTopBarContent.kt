/*
 * Builds a node the same way the suggestion entry does, but with A.g_2.a as arrangement and the
 * bare companion as its modifier. It then emits one K.T_2.c call whose callback saves the task
 * through ApplyTaskIdAction. The view model and task id are captured at construction, while
 * canSave is read fresh on each pass.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

class EditTaskTopBarContent(
    private val editTaskViewModel: EditTaskViewModel,
    private val taskId: Int?
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        val `$composer` = p2 as O.i_2
        val `$dirty` = (p3 as Number).toInt()
        // The skip check is the same as in the suggestion entry: with mask 0x51, only `$dirty`
        // values that give exactly 16 may skip.
        if ((`$dirty` and 0x51) == 16 && `$composer`.s()) {
            `$composer`.y()
        } else {
            // Row holding the save button
            val verticalAlignment = a0.a_2.a_3.k
            `$composer`.e(693286680)
            val companion = a0.f_2.a_2.u
            val measurePolicy = A.z0_2.a(A.g_2.a, verticalAlignment, `$composer`)
            `$composer`.e(-1323940314)
            val density = `$composer`.x(androidx.compose.ui.platform.d0_2.e_4) as M0.c_2
            val layoutDirection = `$composer`.x(androidx.compose.ui.platform.d0_2.k_3) as M0.k_2
            val viewConfiguration =
                `$composer`.x(androidx.compose.ui.platform.d0_2.p_2) as androidx.compose.ui.platform.S0_2
            val nodeFactory = u0.g_2.a_2.b_4
            val content = s0.t_2.a(companion)
            // When u() is not an O.d_2, O.j0_2.b() runs and a NullPointerException is thrown
            // before any node work.
            if (`$composer`.u() !is O.d_2) {
                // reports an invalid applier
                O.j0_2.b()
                throw NullPointerException()
            }
            `$composer`.r()
            if (`$composer`.m()) {
                `$composer`.v(nodeFactory)
            } else {
                `$composer`.A()
            }
            `$composer`.t()
            A.U0_2.w(u0.g_2.a_2.e_4, `$composer`, measurePolicy)
            A.U0_2.w(u0.g_2.a_2.d_4, `$composer`, density)
            A.U0_2.w(u0.g_2.a_2.f, `$composer`, layoutDirection)
            I.T_2.i(
                0,
                content,
                C2.h_2.b(`$composer`, viewConfiguration, u0.g_2.a_2.g, `$composer`),
                `$composer`,
                2058660585
            )
            // canSave.value is read inside the drawn content, so each pass passes its current
            // value as the third argument of K.T_2.c.
            val canSave = editTaskViewModel.canSave.value
            // ApplyTaskIdAction is built anew on every pass rather than stored through `$composer`
            // as DismissArchiveDialogAction is. companion is the second argument where the dialog
            // callers pass null, and the trailing ints are 805306416 and 504 instead of their
            // 805306368 and 510.
            K.T_2.c(
                ApplyTaskIdAction(editTaskViewModel, taskId),
                companion,
                canSave,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$TaskDetailsScreenKt`.lambda_3,
                `$composer`,
                805306416,
                504
            )
            D6.b_2.o(`$composer`)
        }
    }
}
