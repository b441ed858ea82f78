/*
 * Uses the same skip check as the confirm variant. Otherwise it builds or reuses a
 * DismissArchiveDialogAction for the showArchiveDialog state and passes it with lambda_5 to
 * K.T_2.c. Calling that action only sets the flag to false and never archives anything.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class ArchiveDialogContent(
    private val showArchiveDialog: androidx.compose.runtime.MutableState<Boolean>
) : (Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        val `$composer` = p1 as O.i_2
        val `$dirty` = (p2 as Number).toInt()
        if ((`$dirty` and 0xb) == 2 && `$composer`.s()) {
            `$composer`.y()
        } else {
            // Dismiss action remembered per dialog state
            val dialogState = showArchiveDialog
            `$composer`.e(1157296644)
            val changed = `$composer`.J(dialogState)
            var onDismiss = `$composer`.f()
            // A new action is created only when J reports that dialogState changed, or when f()
            // returned O.i_2.a_2.a. Otherwise the stored instance is reused, so the same callback
            // object is handed on while the state is unchanged.
            if (changed || onDismiss === O.i_2.a_2.a) {
                onDismiss = DismissArchiveDialogAction(dialogState)
                `$composer`.D(onDismiss)
            }
            // H() follows the stored-value check that started with e(1157296644). The same e/H
            // bracket appears around every stored value in these files, so keep the pair together.
            `$composer`.H()
            @Suppress("UNCHECKED_CAST")
            K.T_2.c(
                onDismiss as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$TaskDetailsScreenKt`.lambda_5,
                `$composer`,
                805306368,
                510
            )
        }
    }
}
