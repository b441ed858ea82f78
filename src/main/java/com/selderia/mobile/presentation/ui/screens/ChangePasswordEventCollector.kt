/*
 * Collects view states from the change-password flow. An error state shows its message in this
 * screen's snackbar. An empty state asks the profile view model to show a success snackbar and
 * then navigates to the profile route. Every other state is ignored.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import com.selderia.mobile.presentation.viewmodels.ViewState
import com.selderia.mobile.presentation.viewmodels.ViewEffect
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class ChangePasswordEventCollector(
    private val scaffoldState: ScaffoldState,
    private val profileViewModel: ProfileViewModel,
    private val navHostController: NavHostController
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        when (value) {
            is ViewState.ChangePasswordError -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so later
                // states wait until then.
                scaffoldState.snackbarHostState.showSnackbar(
                    message = value.message
                )
            }
            is ViewState.Empty -> {
                // The message goes through the profile view model, not this scaffold, because the
                // next line leaves this screen.
                profileViewModel.onEvent(ViewEffect.ShowSnackBar("Password changed successfully"))
                navHostController.navigate(NavigationRoutes.ProfileRoute.route)
            }
            else -> Unit
        }
    }
}
