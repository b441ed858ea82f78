/*
 * Builds the screen for inviting a team member: an email field, a choice between admin and member
 * role, and one permission row per channel access entry, all read from InviteUserViewModel state.
 * The top bar's send button asks the model to send the invitation, and its back arrow pops the
 * navigation stack. Results come back through the model's event flow. UiEventCollector shows
 * errors in the scaffold's snackbar and sets the shared openDialog flag on success. That flag is
 * created here and passed down to the content, where it decides whether the success dialog is
 * drawn over the form.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.IllustrationDialog
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.ui.composables.permissions.PermissionAccessRow
import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

@Composable
fun InviteUserScreen(
    navHostController: NavHostController,
    model: InviteUserViewModel = hiltViewModel()
) {
    val scaffoldState = rememberScaffoldState()
    // Starts false and is remembered across recompositions. Only UiEventCollector sets it to true,
    // on InvitationSentEvent. InviteUserScreenContent reads it to decide whether to show the
    // success dialog.
    val openDialog = remember { mutableStateOf(false) }

    // Keyed on the flow instance, so collection starts when the screen enters composition,
    // restarts only if the model hands out a different flow, and is cancelled when the screen
    // leaves composition. Events sent while nothing collects are not seen here.
    LaunchedEffect(model.eventFlow) {
        model.eventFlow.collect(
            UiEventCollector(scaffoldState, openDialog)
        )
    }
    // Status bar, navigation bar and keyboard padding keep the form and its field clear of system
    // UI and above the on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.inviteUser)) },
                navigationIcon = { InviteUserTopBarContent(navHostController) },
                actions = {
                    IconButton(onClick = InviteUserSubmitAction(model)) {
                        Icon(imageVector = Icons.Default.Send, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background
            )
        },
        content = { paddingValues ->
            InviteUserScreenContent(model, openDialog, navHostController, paddingValues)
        }
    )
}

/**
 * The opt-in is needed for WindowInsets.isImeVisible, used below to decide whether the email field
 * gets the scroll state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun InviteUserScreenContent(
    model: InviteUserViewModel,
    openDialog: MutableState<Boolean>,
    navHostController: NavHostController,
    paddingValues: PaddingValues,
) {
    // A single scroll state drives the form column's verticalScroll and is also handed to the
    // email field.
    val scrollState = rememberScrollState()
    // The Box lets the progress indicator and the success dialog sit on top of the scrolling form
    // rather than inside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.screenHorizontalPadding))
                .padding(top = 24.dp)
                .verticalScroll(scrollState)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.toInviteATeamMember),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                // The field shows model.emailState and the error text from model.emailErrorState.
                // Each edit goes through InviteUserEmailChangeHandler, so the model owns the value
                // and the field redraws from state.
                outlinedTextFieldString(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.inputVerticalPadding)),
                    label = stringResource(R.string.inviteUserJaneDoe),
                    placeholder = stringResource(R.string.inviteUserJaneDoe),
                    value = model.emailState.value,
                    onValueChange = InviteUserEmailChangeHandler(inviteUserViewModel = model),
                    error = model.emailErrorState.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    // The field only gets the scroll state while the keyboard is hidden
                    scrollState = if (WindowInsets.isImeVisible) null else scrollState,
                    singleLine = true
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            ) {
                Text(
                    text = stringResource(R.string.chooseRole),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                Row(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each button's selected flag compares selectedRoleState with one role. If the
                    // state holds ADMIN only this one is selected, and if it holds USER only the
                    // second one is. Any other value leaves both unselected.
                    RadioButton(
                        selected = model.selectedRoleState.value == UserRole.ADMIN,
                        onClick = SelectAdminRole(model)
                    )
                    // Both labels use weight(1f), so after the two radio buttons take their size,
                    // the labels split the remaining row width equally.
                    Text(
                        text = stringResource(R.string.admin),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        style = MaterialTheme.typography.body2
                    )
                    RadioButton(
                        selected = model.selectedRoleState.value == UserRole.USER,
                        onClick = SelectUserRole(model)
                    )
                    Text(
                        text = stringResource(R.string.member),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        style = MaterialTheme.typography.body2
                    )
                }
            }
            // mapIndexed is used only for its side effect of emitting one PermissionAccessRow per
            // entry, and the resulting list is discarded. The index is passed to both toggle
            // handlers, so each one acts on its own entry in channelsAccessPermissions.
            model.channelsAccessPermissions.mapIndexed { index, it ->
                PermissionAccessRow(
                    it,
                    ToggleInternalChannelAccess(model, index, it),
                    ToggleChannelPermission(model, index, it)
                )
            }
        }
        // While isLoadingState is true, a centred spinner is drawn over the form. The form stays
        // composed underneath it.
        if (model.isLoadingState.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Once UiEventCollector has set openDialog, the dialog is drawn over everything else in
        // the Box. Its popBack callback is built from the same navHostController.
        if (openDialog.value) {
            IllustrationDialogPlain(
                popBack = PopBackStackHandler(navHostController),
                title = stringResource(R.string.inviteUserSuccessfullyInvited),
                description = "",
                painter = painterResource(R.drawable.design_boy_with_confetti_1_1_taller_1x)
            )
        }
    }
}
