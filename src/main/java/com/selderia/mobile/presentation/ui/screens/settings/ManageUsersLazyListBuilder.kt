/*
 * Builds the manage-users lazy list with one row per user in the given list, each row drawn by
 * ManageUsersItemContent, which receives the same list, view model and controller.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import androidx.compose.foundation.lazy.LazyListScope
import app.model2.User
import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel

internal class ManageUsersLazyListBuilder(usersList: ArrayList<User>, manageUsersViewModel: ManageUsersViewModel, navHostController: NavHostController) : Function1<LazyListScope, Unit> {
    private val usersList: List<User>

    private val manageUsersViewModel: ManageUsersViewModel

    private val navHostController: NavHostController

    init {
        this.usersList = usersList
        this.manageUsersViewModel = manageUsersViewModel
        this.navHostController = navHostController
    }

    override fun invoke(lazyListScope: LazyListScope) {
        val itemCount = usersList.size

        val itemContent = ManageUsersItemContent(usersList, manageUsersViewModel, navHostController)

        val key = NullResultLambda
        // The key argument is null, so rows are keyed by their index; the third argument fills the
        // content-type slot of items, built from NullResultLambda and the user list.
        lazyListScope.items(itemCount, null, ItemContentMapper(key, usersList)) { index -> itemContent(this, index) }
    }
}
