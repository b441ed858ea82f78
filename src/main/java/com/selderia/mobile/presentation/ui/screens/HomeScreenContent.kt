/*
 * Composable that draws the user info content inside an icon button whose click invokes a
 * ReloadHomeAction built from the home view model.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import app.model2.User

@Composable()
fun HomeScreenContent(homeViewModel: HomeViewModel,user: State<User?>) {
    IconButton(onClick = ReloadHomeAction(homeViewModel,)) {
        UserInfoContent(user)()
    }
}
