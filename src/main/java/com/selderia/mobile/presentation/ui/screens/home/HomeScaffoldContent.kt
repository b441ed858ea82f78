/*
 * Fills the home scaffold's drawer column with drawer content built from the current user, the
 * business name and the home view model. User fields default to empty text or false when no user
 * is loaded. The logout and load actions are built with the view model, scope, loading flag and
 * scaffold state they act on.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.DrawerContent
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import kotlinx.coroutines.CoroutineScope
import app.model2.User

class HomeScaffoldContent(
    private val userState: State<User?>,
    private val homeViewModel: HomeViewModel,
    private val businessName: State<String>,
    private val navHostController: NavHostController,
    private val scope: CoroutineScope,
    private val logoutLoading: MutableState<Boolean>,
    private val scaffoldState: ScaffoldState,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        DrawerContent(
            name = userState.value?.firstName ?: "",
            lastName = userState.value?.lastName ?: "",
            avatar = userState.value?.avatar ?: "",
            presence = userState.value?.isDoNotDisturb ?: false,
            navController = navHostController,
            logoutAction = LogoutAction(
                homeViewModel, scope, logoutLoading, scaffoldState
            ),
            loadAction = HomeLoadAction(homeViewModel),
            drawerItems = homeViewModel.drawerItems,
            businessName = businessName.value,
            role = UserRole.Companion.fromValue(userState.value?.roles?.firstOrNull())
        )
    }
}
