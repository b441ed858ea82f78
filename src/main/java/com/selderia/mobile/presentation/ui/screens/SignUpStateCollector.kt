/*
 * Maps each sign-up process state to a UI effect: a snackbar, the success dialog flag, or
 * navigation to the main graph.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.auth.ProcessState
import kotlinx.coroutines.flow.FlowCollector

class SignUpStateCollector(
    private val scaffoldState: ScaffoldState,
    private val showSuccessSignInDialog: MutableState<Boolean>,
    private val navHostController: NavHostController
) : FlowCollector<ProcessState> {
    override suspend fun emit(value: ProcessState) {
        // showSnackbar suspends until the snackbar goes away, so states emitted meanwhile wait;
        // any other state is ignored.
        when (value) {
            is ProcessState.ErrorState -> { scaffoldState.snackbarHostState.showSnackbar(value.message) }
            is ProcessState.SuccessState -> { showSuccessSignInDialog.value = true }
            is ProcessState.NavigateState -> {
                navHostController.navigate("main_graph_route") {
                    launchSingleTop = true
                    // Popping up to the graph's own id inclusively clears the whole back stack, so
                    // back does not return to sign-up.
                    popUpTo(navHostController.graph.id) { inclusive = true }
                }
            }
            else -> Unit
        }
    }
}
