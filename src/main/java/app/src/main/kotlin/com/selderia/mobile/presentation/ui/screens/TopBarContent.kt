package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.ui.composables.shared.buttons.NotificationBellButton
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

/** Composable actions content for the top app bar. */
class TopBarContent(
    val showFilterDialog: MutableState<Boolean>,
    val homeViewModel: HomeViewModel,
    val tasksListViewModel: TasksListViewModel,
    val navHostController: S2.w_2,
) : kotlin.jvm.internal.Lambda<Unit>(3),
    Function3<A.B0_2, Composer, Int, Unit> {
    /** Invokes top bar content. */
    public override fun invoke(
        scope: A.B0_2,
        composer: Composer,
        changed: Int,
    ) {
        // The dialog action is remembered on the MutableState object, not on its value, so
        // changing the value keeps the same action.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val showDialog = showFilterDialog
            // Remembered filter action, recreated when the dialog state changes
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(showDialog)
            var action = composer.rememberedValue()
            if (stateChanged || action == Composer.Empty) {
                action = ShowFilterDialogAction(showDialog)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val filterAction = action as Function0<Unit>
            // The button content is wrapped with its own key so the tasks filter button recomposes
            // apart from this bar.
            K.T_2.c(
                filterAction,
                null, false, null, null, null, null, null,
                V.c_2.b(composer, 1025206824, TasksFilterButton(tasksListViewModel)),
                composer,
                805306368,
                510,
            )
            // The unread count is collected as state starting at 0, so the bell shows zero until
            // the first emission.
            NotificationBellButton(
                NavigateToRouteAction3(navHostController),
                t5.a_2.o(homeViewModel.unreadNotificationCount, 0, null, composer, 2).value,
                composer,
                0,
            )
        }
    }
}
