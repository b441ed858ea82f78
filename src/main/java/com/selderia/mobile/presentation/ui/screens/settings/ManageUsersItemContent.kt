/*
 * Renders one row of a lazy user list by looking up the user at the given index and showing a
 * UserItem wired to a remove action on the view model and an edit action on the navigation
 * controller.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import app.model2.User
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.UserItem
import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel

internal class ManageUsersItemContent(
    private val items: List<User>,
    private val manageUsersViewModel: ManageUsersViewModel,
    private val navHostController: NavHostController
) {
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		// An index outside items throws rather than rendering nothing.
		with(items[index]) {
			// A user whose firstName is null produces no row content.
			if (firstName != null && firstName != null) {
				UserItem(
					user = this,
					deleteAction = RemoveUserAction(manageUsersViewModel, this),
					editAction = EditUserAction(navHostController, this)
				)
			}
		}
	}
}
