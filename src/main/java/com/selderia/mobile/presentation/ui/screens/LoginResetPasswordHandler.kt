/*
 * Starts the reset-password flow: it logs the tap, records the forget-password started event in
 * the background, and navigates to the reset password route.
 */
package com.selderia.mobile.presentation.ui.screens

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.auth.TrackForgetPasswordStartedEvent
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class LoginResetPasswordHandler(
    private val loginViewModel: LoginViewModel,
    private val navController: NavController
) : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * The Int argument is not used, so any value triggers the same flow.
     */
    override fun invoke(it: Int) {
        Log.d("LoginScreen", "LoginScreen: reset password")
        // The event runs on the IO dispatcher with LoginViewModel2 handling failures, and the
        // navigation below does not wait for it to finish.
        loginViewModel.viewModelScope.launch(Dispatchers.IO + LoginViewModel2(CoroutineExceptionHandler)) {
            TrackForgetPasswordStartedEvent(loginViewModel)()
        }
        navController.navigate(NavigationRoutes.ResetPasswordRoute.route)
    }
}
