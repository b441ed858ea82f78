/*
 * Logout handler with three effects per call. It runs LogoutCoroutine on the IO dispatcher in the
 * home view model's scope. It opens the scaffold drawer in the UI scope. It sets the loading flag.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.LogoutCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutAction(
    private val homeViewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val logoutLoading: MutableState<Boolean>,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // The view model scope keeps the logout running even if the composable scope that opened
        // the drawer is cancelled.
        homeViewModel.viewModelScope.launch(Dispatchers.IO) {
            LogoutCoroutine(homeViewModel).run()
        }
        scope
            .launch {
                openScaffoldCoroutine(scaffoldState)
            }
        // The flag is set in the same call, without waiting for either launched coroutine to
        // finish.
        logoutLoading.value = true
    }
}
