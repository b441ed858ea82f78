/*
 * Builds the business-info form in a scrolling column and reacts to the view model's one-shot
 * events. An error event shows a snackbar. A success event reads the onboarding flag from user
 * preferences and then navigates. Field edits, focus changes, picker choices and the Continue
 * button all go through handler objects built from the model, so the screen only reads model state
 * and forwards input. The three pickers share one exposedList state naming the open picker, so at
 * most one menu is expanded at a time.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.presentation.ui.composables.inputs.TextInputField
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.presentation.viewmodels.auth.CompanySize
import com.selderia.mobile.presentation.viewmodels.auth.Industry
import com.selderia.mobile.presentation.viewmodels.auth.JobTitle
import com.selderia.mobile.presentation.viewmodels.auth.LoginEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import validation.BusinessNameState

/**
 * The business-info onboarding (business_info_screen): full name, business name (checked with the
 * server as it is typed), industry, organization size and role, then Continue saves them. Once
 * saved it goes on to the AI-teammate onboarding while that is not finished, else home.
 */
@Composable
fun BusinessInfoScreen(navController: NavHostController, model: BusinessInfoViewModel = hiltViewModel()) {
    // Remembered so that the snackbar host the event collector uses is the same one the Scaffold
    // shows.
    val scaffoldState = rememberScaffoldState()
    val focusManager = LocalFocusManager.current
    // Only its application context is used, to build UserPreferences when a success event arrives.
    val context = LocalContext.current
    // Holds null while every picker is closed. Each picker compares this value with its own
    // constant to decide whether its menu is expanded.
    val exposedList = remember { mutableStateOf<InteractionFieldHelper?>(null) }
    // Keyed on a constant, so the collector starts once when the screen enters composition, is not
    // restarted by recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(true) {
        // Events are handled one at a time: a success event suspends collection until the
        // preference read and the navigation finish.
        model.eventFlow.collect { event ->
            when (event) {
                is LoginEvent.LoginError -> scaffoldState.snackbarHostState.showSnackbar(event.message)
                is LoginEvent.LoginSuccess -> {
                    // first() takes the flag's current value once instead of observing it. If the
                    // value is false, the user is sent to onboarding.
                    val finished = UserPreferences(context.applicationContext).hasFinishedAITeammateOnboarding.first()
                    // The read may resume off the main thread; navigation must run on it.
                    withContext(Dispatchers.Main) {
                        if (!finished) {
                            // Pushes the onboarding route on top of this screen, leaving business
                            // info on the back stack.
                            navController.navigate(NavigationRoutes.OnboardingRoute.route)
                        } else {
                            navController.navigate("main_graph_route") { popUpTo(0) { inclusive = true } }
                        }
                    }
                }
            }
        }
    }
    // Scaffold padding is applied first and then 16 dp of content padding. The column scrolls
    // vertically so every field stays reachable on short screens.
    Scaffold(scaffoldState = scaffoldState) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).fillMaxSize().verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.business_info_title), style = MaterialTheme.typography.h4)
            // The value is read from model.fullName on each recomposition. Typing and focus
            // changes go to handler objects built from the model.
            TextInputField(
                modifier = Modifier.padding(top = 16.dp).onFocusChanged(FullNameFocusHandler(model)),
                labelText = stringResource(R.string.full_name),
                value = model.fullName.value,
                onValueChange = BusinessFieldUpdater(model),
            )
            // An error line shows only while the model's validation state is TAKEN. Every other
            // state passes an empty message.
            TextInputField(
                modifier = Modifier.padding(top = 16.dp).onFocusChanged(BusinessTypeFocusHandler(model)),
                labelText = stringResource(R.string.business_dialog_name_label),
                value = model.businessName.value,
                onValueChange = BusinessNameChangeHandler(model),
                errorMessage = if (model.businessNameValidation.value == BusinessNameState.TAKEN) {
                    stringResource(R.string.business_name_already_taken)
                } else "",
            )
            // Each picker gets its label, the chosen option's text, the shared open state, its own
            // constant, an opener, every enum value in declaration order, the enum's value text
            // for display, and a selection handler built from the model and exposedList.
            BusinessInfoPicker(stringResource(R.string.industry), model.industry.value.value, exposedList,
                InteractionFieldHelper.INDUSTRY, SelectIndustryAction(exposedList), Industry.values().toList(), { it.value },
                BusinessOptionSelectedHandler(model, exposedList))
            // Organization size uses the same picker with CompanySize values and its own opener
            // and handler.
            BusinessInfoPicker(stringResource(R.string.organization_size), model.organizationSize.value.value, exposedList,
                InteractionFieldHelper.ORGANIZATION_SIZE, SelectOrganizationSizeAction(exposedList), CompanySize.values().toList(),
                { it.value }, OrganizationSizeSelectedHandler(model, exposedList))
            // Role lists the JobTitle values, and its selection goes to
            // BusinessTypeSelectedHandler.
            BusinessInfoPicker(stringResource(R.string.role), model.role.value.value, exposedList,
                InteractionFieldHelper.ROLE, SelectRoleAction(exposedList), JobTitle.values().toList(), { it.value },
                BusinessTypeSelectedHandler(model, exposedList))
            // Disabled while the model's loading flag is true, so taps during a request in
            // progress fire nothing.
            Button(
                onClick = ClearFocusAndValidateAction(focusManager, model),
                enabled = !model.isLoading.value,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            ) { BusinessButtonContent(model)(this) }
        }
    }
}

/** One picker of the form: its label and choice; a tap opens the list of [options]. */
@Composable
private fun <T> BusinessInfoPicker(
    label: String,
    chosen: String,
    exposedList: MutableState<InteractionFieldHelper?>,
    which: InteractionFieldHelper,
    open: () -> Unit,
    options: List<T>,
    text: (T) -> String,
    onSelected: (T) -> Unit,
) {
    // The menu sits in the same Box as the label column, so it is anchored to this picker.
    Box(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        // A tap anywhere on the label or the chosen text runs open. The menu appears only if that
        // leaves exposedList equal to which.
        Column(Modifier.fillMaxWidth().clickable(onClick = open)) {
            Text(label, style = MaterialTheme.typography.caption)
            Text(chosen, style = MaterialTheme.typography.body1)
        }
        // Expanded only while exposedList holds this picker's constant. An outside tap hands
        // exposedList to DismissDropdownAction.
        DropdownMenu(expanded = exposedList.value == which, onDismissRequest = DismissDropdownAction(exposedList)) {
            // Options are listed in the given order. Choosing one passes the option itself, not
            // its text, to onSelected. A choice does not close the menu by itself; the menu closes
            // only if exposedList changes.
            options.forEach { option -> DropdownMenuItem(onClick = { onSelected(option) }) { Text(text(option)) } }
        }
    }
}
