/*
 * A screen that lists user invitations backed by UsersInvitesViewModel. On entry it starts one
 * load and turns the view model's result events into snackbars. The top bar goes back or opens the
 * invite-user route. The body draws the invitation list, with a centred spinner or an empty-list
 * message drawn over it.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import androidx.navigation.NavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserOutcome
import com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel
import kotlinx.coroutines.flow.collectLatest
import app.channel.UserInvitation

@Composable
fun UsersInvitationsScreen(
    navController: NavController,
    usersInvitesViewModel: UsersInvitesViewModel = viewModel()
) {
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // The Context is captured during composition so that the event coroutine below can resolve
    // strings, because stringResource can only be called from composable code.
    val context = LocalContext.current

    // Both values are read on each composition and feed the list and the overlay choice further
    // down.
    val isLoading: Boolean = usersInvitesViewModel.isLoadingState.value
    val invitations: List<UserInvitation> = usersInvitesViewModel.usersInvitations

    // Keyed on Unit, this effect starts once when the screen enters composition and collects until
    // it leaves. Because collectLatest is used, a newer event cancels a snackbar that is still
    // showing, so only the latest result stays visible.
    LaunchedEffect(Unit) {
        usersInvitesViewModel.eventFlow.collectLatest {
            when (it) {
                is InviteUserOutcome.ErrorOutcome -> scaffoldState.snackbarHostState.showSnackbar(it.message)
                // SuccessOutcome maps to the invitation-deleted text and CancelledOutcome to the
                // invitation-resent text, while ErrorOutcome shows its own message.
                InviteUserOutcome.SuccessOutcome -> scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.invitation_deleted))
                InviteUserOutcome.CancelledOutcome -> scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.invitation_resent))
            }
        }
    }

    // The load runs in its own effect because the collection above never returns, so a call placed
    // after it in the same block would never run.
    LaunchedEffect(Unit) {
        usersInvitesViewModel.loadUsersInvitations()
    }

    // The back icon pops the nav stack, and the action button navigates to
    // NavigationRoutes.InviteUser.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = UsersScreenComposableSingletons.lambda1,
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() },
                        content = UsersScreenComposableSingletons.lambda2
                    )
                },
                actions = {
                    TextButton(
                        onClick = { navController.navigate(NavigationRoutes.InviteUser.route) },
                        content = UsersScreenComposableSingletons.lambda3
                    )
                },
                backgroundColor = MaterialTheme.colors.background
            )
        }
    ) { paddingValues: PaddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The list is always composed, and the when block below only draws on top of it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 12.dp),
                content = InvitationsListContent(
                    invitations = invitations,
                    usersInvitesViewModel = usersInvitesViewModel
                )
            )
            // Loading indicator and empty-state text are drawn over the list
            when {
                // Loading wins: while isLoading is true the spinner shows even for an empty list.
                // The empty-state text appears only when loading is false and invitations has no
                // items. Otherwise nothing covers the list.
                isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                invitations.isEmpty() -> Text(
                    text = stringResource(R.string.no_invitations),
                    modifier = Modifier.align(Alignment.Center),
                    style = MaterialTheme.typography.h3
                )
            }
        }
    }

}
