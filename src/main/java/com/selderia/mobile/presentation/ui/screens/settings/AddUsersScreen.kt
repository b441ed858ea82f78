/*
 * Builds the add-user form from AddUsersViewModel state. Each field reads one MutableState and
 * writes back through a handler object made with the view model, so the view model holds the
 * single copy of the form. One collector on the view model's event flow links the asynchronous
 * save to the UI: Saved pops the screen and Error shows a snackbar in this Scaffold. The top bar's
 * actions come from AddUsersTopBarContent, which also gets the same view model.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.SettingsEvent
import com.selderia.mobile.presentation.viewmodels.settings.UserRole

/**
 * The add-user form (add_users, the users list's "Add users" button): the user's names, e-mail,
 * password, phone and role, and whether an e-mail or SMS invitation goes out; the top bar's Save
 * runs AddUsersViewModel.createUser, and the screen closes once the user is created. The first
 * commit holds the form's handlers (AddUsersField*Changed, the role actions, the two invitation
 * toggles, AddUsersTopBarContent) but not the screen that joins them.
 */
@Composable
fun AddUsersScreen(navHostController: NavHostController, model: AddUsersViewModel = hiltViewModel()) {
    // The scaffold state is made here so that the event collector and the Scaffold share one
    // snackbar host.
    val scaffoldState = rememberScaffoldState()
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves, so recompositions never stack up collectors.
    LaunchedEffect(Unit) {
        // collect handles events one at a time. Because showSnackbar suspends until the snackbar
        // is gone, any later event waits until then.
        model.eventFlow.collect { event ->
            when (event) {
                // Popping the back stack returns to the screen that opened the form, so the screen
                // closes only after a Saved event.
                SettingsEvent.Saved -> navHostController.popBackStack()
                is SettingsEvent.Error -> scaffoldState.snackbarHostState.showSnackbar(event.message)
                else -> {}
            }
        }
    }
    // fillMaxSize with systemBarsPadding keeps the bar and the form clear of the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.add_users)) },
                navigationIcon = { NavigationIconContent(navHostController) },
                actions = { AddUsersTopBarContent(model)(this) },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            // Every field shows its state's .value, so a change made by a handler recomposes the
            // field with the new text and the new error.
            outlinedTextFieldString(label = stringResource(R.string.first_name_hint), value = model.firstNameState.value,
                onValueChange = AddUsersFieldXChanged(model), error = model.firstNameErrorState.value)
            outlinedTextFieldString(label = stringResource(R.string.family_name_hint), value = model.familyNameState.value,
                onValueChange = AddUsersFieldWChanged(model), error = model.familyNameErrorState.value)
            outlinedTextFieldString(label = stringResource(R.string.email), value = model.emailState.value,
                onValueChange = AddUsersFieldVChanged(model), error = model.emailErrorState.value)
            // No error argument is given here, so the password field never shows an error line
            // from this call.
            outlinedTextFieldString(label = stringResource(R.string.password), value = model.passwordState.value,
                onValueChange = AddUsersFieldAChanged(model))
            // Phone input is handled by SearchQueryChangeHandler, used as it is named.
            outlinedTextFieldString(label = stringResource(R.string.phone), value = model.phoneState.value,
                onValueChange = SearchQueryChangeHandler(model), error = model.phoneErrorState.value)
            // Both radio buttons get their selection from one role state, so setting one role
            // deselects the other; if role holds neither value, neither button is selected.
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = model.role.value == UserRole.ADMIN, onClick = SetAdminRoleAction(model))
                Text(text = stringResource(R.string.admin))
                RadioButton(selected = model.role.value == UserRole.USER, onClick = SetUserRoleAction(model))
                Text(text = stringResource(R.string.user_menu))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the label take the free width and pushes the switch to the row's
                // end.
                Text(text = "Send an e-mail invitation", modifier = Modifier.weight(1f))
                // The e-mail switch has its own state and handler, separate from the SMS one
                // below, so both invitations can be on at once.
                Switch(checked = model.isEmailInvite.value, onCheckedChange = AddUsersToggleHandler(model))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Send an SMS invitation", modifier = Modifier.weight(1f))
                // The SMS switch uses AddUsersSecondToggleHandler, so it flips isSmsInvite without
                // touching the e-mail switch.
                Switch(checked = model.isSmsInvite.value, onCheckedChange = AddUsersSecondToggleHandler(model))
            }
        }
    }
}
