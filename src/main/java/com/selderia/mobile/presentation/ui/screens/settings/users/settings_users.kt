/*
 * Binds the users settings destination to UsersInvitationsScreen, which receives the controller
 * under the name navController.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// users_invitations_screen (UsersSettingsRoute): the users and invitations list.
@Composable
fun UsersSettingsScreen(navHostController: NavHostController) {
    UsersInvitationsScreen(navController = navHostController)
}
