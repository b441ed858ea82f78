/*
 * Renders a form for editing a user's first name, family name and role, backed by an
 * AddUsersViewModel whose state values drive every field, radio button and the loading overlay.
 * When the effect launches, it first fills the form from the user passed through the previous
 * back-stack entry and then collects the model's event flow. Errors from that flow become
 * snackbars, and a UserUpdated event opens a confirmation dialog. Input goes to the model through
 * small handler objects, and the top bar action receives the same user argument as fillForm.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import app.model2.UserInfo

@Composable
fun EditUserScreen(navHostController: NavHostController, model: AddUsersViewModel = hiltViewModel()) {
    // The edited user arrives in the list entry's saved state under the key "user"; it is null when the
    // entry or value is absent, and both fillForm and the top bar receive that null as is.
    val userArgument = navHostController.previousBackStackEntry?.savedStateHandle?.get<UserInfo>("user")
    // Passed to UserEventCollector, so error snackbars appear in this Scaffold's own snackbar
    // host.
    val scaffoldState = rememberScaffoldState()
    // Remembered across recompositions; only the collector sets it, switching it to true on
    // UserUpdated, while the dialog actions receive just the nav controller.
    val openDialog = remember { mutableStateOf(false) }
    val eventFlow = model.eventFlow
    // Keyed on the flow instance, so the effect restarts only if the model exposes a different
    // flow; each restart runs fillForm again before collecting.
    LaunchedEffect(key1 = eventFlow) {
        model.fillForm(userArgument) // Fill the form with the user being edited

        model.eventFlow.collect(UserEventCollector(scaffoldState, openDialog))
    }

    // Status bar, navigation bar and IME padding keep the form and the top bar clear of system
    // bars and the on-screen keyboard.
    Scaffold(modifier = Modifier
        .statusBarsPadding()
        .navigationBarsPadding()
        .imePadding(), scaffoldState = scaffoldState, topBar = {
        TopAppBar(title = {}, navigationIcon = { BackButtonContent2(navHostController) }, actions = {
            AddUserTopBarLambda(model, userArgument)
        }, backgroundColor = MaterialTheme.colors.background)
    }, content = { it1 ->
        val scrollState = rememberScrollState()
        Box(modifier = Modifier.fillMaxSize()) {

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(id = 2131165641))
                .verticalScroll(scrollState)) {
                Text(
                    text = stringResource(R.string.add_users),
                    modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The field shows the model's first-name error state, and every edit goes
                    // through AddUsersInputHandler; a new handler is built on each recomposition.
                    outlinedTextFieldString(
                        modifier = Modifier.padding(vertical = dimensionResource(id = 2131165642)), label = stringResource(
                            id = R.string.first_name_hint
                        ), placeholder = stringResource(id = R.string.first_name_hint),
                        value = model.firstNameState.value, onValueChange = AddUsersInputHandler(model), error = model.firstNameErrorState.value
                        ,keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    )
                    // Unlike the first field, this one sends edits to AddUsersSubmitHandler and
                    // also receives the shared scrollState.
                    outlinedTextFieldString(
                        modifier = Modifier.padding(vertical = dimensionResource(id = 2131165642)), label = stringResource(
                            id = R.string.family_name_hint
                        ), placeholder = stringResource(id = R.string.family_name_hint),
                        value = model.familyNameState.value, onValueChange = AddUsersSubmitHandler(model), error = model.familyNameErrorState.value
                        ,keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text), scrollState = scrollState
                    )
                }
                Text(
                    text = stringResource(R.string.role),
                    modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                // Both labels take weight 1f, so after the radio buttons are measured they split
                // the remaining row width equally.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        ,  verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.Start) {
                    // Selection comes only from roleState, so a role that is neither ADMIN nor
                    // USER leaves both buttons unselected; clicking just asks the model to change
                    // the role.
                    RadioButton(selected = model.roleState.value == UserRole.ADMIN, onClick = SelectAdminRoleAction(model))
                    Text(
                        text = stringResource(R.string.admin),
                        modifier = Modifier.weight(1f, fill = true),
                        style = MaterialTheme.typography.body2
                    )
                    RadioButton(selected = model.roleState.value == UserRole.USER, onClick = SelectUserRoleAction(model))
                    Text(
                        text = stringResource(R.string.user_menu),
                        modifier = Modifier.weight(1f, fill = true),
                        style = MaterialTheme.typography.body2
                    )
                }
            }
            // Loading state handling
            if (model.isLoadingState.value) {
                // Declared after the column inside the Box, so it is drawn centred on top of the
                // form while loading.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            if (openDialog.value) {
                // Title and text are empty, so the dialog shows only the confirm button; both that
                // button and the dismiss action receive the nav controller.
                AlertDialog(
                    onDismissRequest = EditUserDialogDismissAction(navHostController),
                    confirmButton = { EditUserDialogConfirmButton(navHostController) },
                    title = {},
                    text = {}
                )
            }
        }

    })
}
