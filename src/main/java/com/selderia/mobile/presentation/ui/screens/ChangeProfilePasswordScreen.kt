/*
 * Builds the change-password screen: three password fields, plus a Save button in the top bar that
 * sends ChangePasswordSubmitAction to the view model. A LaunchedEffect feeds the view model's
 * eventFlow into ChangePasswordEventCollector. That collector shares this scaffold's snackbar
 * host, the profile view model and the nav controller, so it can report errors or leave on
 * success. Field values, field errors and the loading flag all come from view-model state, so each
 * change recomposes the screen. While loading, the Save label is hidden and a spinner covers the
 * form.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel

/**
 * The profile view model has no default and must come from the caller, because it outlives this
 * screen and shows the success message after navigation.
 */
@Composable
fun ChangeProfilePasswordScreen(
    changePasswordViewModel: ChangePasswordViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel,
    navHostController: NavHostController,
): Unit {
    // The same scaffoldState is shown by the Scaffold below and used by the collector, so error
    // snackbars appear on this screen.
    val scaffoldState = rememberScaffoldState()
    // The Column's scrolling and the third field both use this one scroll state.
    val scrollState = rememberScrollState()
    // Keyed on the flow instance, collection starts when the screen enters composition, is
    // cancelled when it leaves, and restarts only if eventFlow becomes a different object.
    LaunchedEffect(changePasswordViewModel.eventFlow) {
        changePasswordViewModel.eventFlow
            .collect(
                ChangePasswordEventCollector(
                    scaffoldState = scaffoldState,
                    profileViewModel = profileViewModel,
                    navHostController = navHostController
                )
            )
    }

    // Example: old "abc", new "", confirm "x" gives false. A field holding only spaces also counts
    // as blank. This check does not compare the new and confirm values.
    val isSaveBtnEnabled = changePasswordViewModel.oldPasswordState.value.isBlank()
        .not() && changePasswordViewModel.newPasswordState.value.isBlank()
        .not() && changePasswordViewModel.confirmNewPasswordState.value.isBlank()
        .not()

    LifecycleDisposableEffect(Unit, changePasswordViewModel)

    // The padding stacks status-bar, navigation-bar and IME insets, so the bar and fields stay
    // clear of system bars and the keyboard.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.Password_Change))
                },
                modifier = Modifier.padding(10.dp),
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        // A null contentDescription leaves the back icon without a spoken label.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    Button(
                        onClick = ChangePasswordSubmitAction(changePasswordViewModel),
                        enabled = isSaveBtnEnabled,
                        shape = RectangleShape,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp,
                            disabledElevation = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                    ) {
                        // While loading, the button keeps its enabled state but shows no text; the
                        // spinner further down marks the progress.
                        if (!changePasswordViewModel.isChangePasswordLoading.value) {
                            Text(text = stringResource(R.string.Save))
                        }
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp
            )
        },
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Vertical scrolling keeps the lower fields reachable when the keyboard shrinks
                // the space.
                Column(modifier = Modifier.padding(12.dp).verticalScroll(scrollState)) {
                    Text(text = stringResource(R.string.PasswordChange_EnterYourOldPasswordHere02), modifier = Modifier.padding(vertical = 8.dp), color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.body1)
                    // Each field reads its value and its error from view-model state, and its
                    // setter object writes edits back. The field therefore shows whatever the view
                    // model holds after each change.
                    outlinedTextFieldString(label = stringResource(R.string.Password_Old), value = changePasswordViewModel.oldPasswordState.value, onValueChange = ChangePasswordFirstFieldSetter(changePasswordViewModel), error = changePasswordViewModel.oldPasswordErrorState.value, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
                    Text(text = stringResource(R.string.Settings_Settings_Privacy_Code_Length_05), modifier = Modifier.padding(vertical = 8.dp), color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.body1)
                    outlinedTextFieldString(label = stringResource(R.string.Password_New), value = changePasswordViewModel.newPasswordState.value, onValueChange = ChangePasswordSecondFieldSetter(changePasswordViewModel), error = changePasswordViewModel.newPasswordErrorState.value, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
                    Text(text = stringResource(R.string.Settings_Settings_Privacy_Code), modifier = Modifier.padding(vertical = 8.dp), color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.body1)
                    // Only this last field gets scrollState, the same instance that drives the
                    // Column's scroll.
                    outlinedTextFieldString(label = stringResource(R.string.Settings_Settings_Privacy_Code_Title), value = changePasswordViewModel.confirmNewPasswordState.value, onValueChange = ChangePasswordThirdFieldSetter(changePasswordViewModel), error = changePasswordViewModel.confirmNewPasswordErrorState.value, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), scrollState = scrollState)
                }
                // The spinner is placed after the Column in the Box, so it is drawn over the form,
                // centred.
                if (changePasswordViewModel.isChangePasswordLoading.value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    )
}
