/*
 * Reacts to a UiResult. On success it queues a snackbar message and an open-messages event on the
 * home view model, then returns to the main route. On failure it shows the result's error message
 * in a snackbar, and other results are ignored.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.home.HomeUiEvent
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class HomeEventCollector(
    private val homeViewModel: HomeViewModel?,
    private val contactDeletedMessage: String,
    private val navHostController: NavHostController,
    private val scaffoldState: ScaffoldState,
) : FlowCollector<UiResult<Any?>> {
    override suspend fun emit(value: UiResult<Any?>) {
        when (value) {
            is UiResult.Success -> {
                // If homeViewModel is null, both events are skipped but the navigation below still
                // runs. The snackbar event is sent before OpenMessages.
                homeViewModel?.sendHomeEvent(HomeUiEvent.ShowSnackBar(contactDeletedMessage))
                homeViewModel?.sendHomeEvent(HomeUiEvent.OpenMessages)
                val mainRoute = NavigationRoutes.MainRoute.route
                // Passing false for inclusive keeps the main destination itself on the stack and
                // pops only what lies above it.
                navHostController.popBackStack(mainRoute, false)
            }
            is UiResult.Failure -> scaffoldState.snackbarHostState.showSnackbar(value.errorMessage)
            else -> {}
        }
    }
}
