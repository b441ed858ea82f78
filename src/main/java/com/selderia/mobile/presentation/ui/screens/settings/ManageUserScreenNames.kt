/*
 * Gives the manage-users screen its names: the user list's UiResult state, the loader, the fixed
 * title, icon and button slots, the add-users navigation, and a user row. The row ties each user
 * to remove and edit actions. The state comes back as the view model's MutableState, so the screen
 * recomposes whenever the list result changes.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.model2.User
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.UserItem
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel

/*
 * The names the manage-users screen calls, joined to the members that hold them.
 */

internal val ManageUsersViewModel.uiStateFlow: MutableState<UiResult<List<User>>>
    get() = getUiStateFlow()

/**
 * Forwards to getAllUsers, whose result appears in the state that uiStateFlow returns.
 */
internal fun ManageUsersViewModel.loadAllUsers() = getAllUsers()

/**
 * Fixed slots of the manage-users screen: title, back icon and the add-users button label.
 */
internal object AudioMessageBubbleLayout {
    // The object builds each slot lambda once and keeps it, so every composition reuses the same
    // instance; @JvmField exposes them as plain fields.
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Text(text = stringResource(R.string.settings_users_title), style = MaterialTheme.typography.h2)
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = "back", tint = MaterialTheme.colors.primary)
    }

    // Has a RowScope receiver so it can serve as a button's content slot.
    @JvmField
    val lambda_4: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.add_users))
    }
}

/** Opens the add-users form. */
internal class ManageUsersButtonAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        // The add-users route is pushed on top, so a back press or a pop after saving returns to
        // this list.
        navHostController.navigate(NavigationRoutes.AddUsersRoute.route)
    }
}

/** One user row with its edit and remove actions. */
@Composable
internal fun UserListItem(
    user: User,
    manageUsersViewModel: ManageUsersViewModel,
    navHostController: NavHostController,
) {
    // The remove and edit actions are built here with this row's user, so each one acts only on
    // that user; the remove action also gets the shared view model.
    UserItem(
        user = user,
        deleteAction = RemoveUserAction(manageUsersViewModel, user),
        editAction = EditUserAction(navHostController, user),
    )
}
