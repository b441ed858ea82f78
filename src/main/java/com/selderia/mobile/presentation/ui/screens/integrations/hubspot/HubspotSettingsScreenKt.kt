/*
 * Renders a settings screen with one checkbox per attribute held by the view model, reset and save
 * buttons, a loading spinner, a status dialog and snackbar messages. State comes from the view
 * model's dialogState, hubspotAttributesState and loadingState, which are read during composition,
 * and user actions go back through updateAttribute, resetSettings, saveSettings and dismissDialog.
 * A LaunchedEffect collects the view model's event flow for as long as the screen is shown and
 * routes ShowMessage events to the snackbar host of the same ScaffoldState that the Scaffold uses.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import integration.HubspotAttribute
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.shared.LabeledCheckbox
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.integration.IntegrationEvent

/**
 * 허브스팟 설정 화면
 *
 * 각 설정 UI에 따라 설정을 변경
 */
@Composable
fun HubspotSettingsScreen(
    navHostController: NavHostController,
    model: HubspotSettingsViewModel = hiltViewModel(),
) {
    // Remembered so the same instance survives recomposition; the event collector and the Scaffold
    // must share it, or snackbars would be shown on a host that is never drawn.
    val scaffoldState: ScaffoldState = rememberScaffoldState()

    // Reading .value here subscribes this composition to dialogState, so any change recomposes the
    // screen and picks a new branch of the when below.
    val dialog = model.dialogState.value

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves; collect suspends for the whole lifetime, so nothing placed after it in this
    // block would run.
    LaunchedEffect(Unit) {
        // Logs the route that is current at the first composition, which shows where the screen
        // was opened from.
        Log.d("mylog", "HubspotSettingsScreen: ${navHostController.currentBackStackEntry?.destination?.route}")

        // Flow를 수집하고 이벤트에 따라 SnackBar를 표시
        model.eventFlow.collect { event ->
            if (event is IntegrationEvent.ShowMessage) {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the
                // collector takes the next event only afterwards and messages are shown one after
                // another, not replaced.
                scaffoldState.snackbarHostState.showSnackbar(event.message)
            }
        }
    }

    // The handler is enabled only while there is no previous entry to return to (as the toolbar's
    // NavigateBackOrMainAction checks); otherwise back pops as usual. When it runs, it
    // navigates to "main_graph_route", pops everything up to and including the auth graph, and
    // uses launchSingleTop so a repeated press does not stack a second copy of the main graph.
    BackHandler(enabled = navHostController.previousBackStackEntry == null) {
        // Android 뒤로가기 버튼 처리
        navHostController.navigate(route = "main_graph_route") {
            popUpTo(NavigationRoutes.AuthGraphRoute.route) {
                inclusive = true
            }
            launchSingleTop = true
        }
    }

    // Each status except NoneState maps to a text and icon pair shown in HubspotInfoDialog, and
    // every dialog is closed only through model.dismissDialog(). For example, FailedState shows
    // the failed string with the connection icon. Values are matched by equality, and any unlisted
    // value draws nothing.
    when (dialog) {
        HubSpotState.IdleState -> {
            HubspotInfoDialog(
                text = stringResource(R.string.hubspot_settings_dialog_idle),
                imageVector = ImageVector.vectorResource(R.drawable.ic_hubspot_attention_24),
                onDismiss = { model.dismissDialog() },
            )
        }

        HubspotSettingsState.FailedState -> {
            HubspotInfoDialog(
                text = stringResource(R.string.hubspot_settings_dialog_failed),
                imageVector = ImageVector.vectorResource(R.drawable.ic_hubspot_connection),
                onDismiss = { model.dismissDialog() },
            )
        }

        // In progress uses the same attention icon as the idle case, but a different text.
        HubspotSettingsState.InProgressState -> {
            HubspotInfoDialog(
                text = stringResource(R.string.hubspot_settings_dialog_in_progress),
                imageVector = ImageVector.vectorResource(R.drawable.ic_hubspot_attention_24),
                onDismiss = { model.dismissDialog() },
            )
        }

        HubspotSettingsState.SucceededState -> {
            HubspotInfoDialog(
                text = stringResource(R.string.hubspot_settings_dialog_succeeded),
                imageVector = ImageVector.vectorResource(R.drawable.ic_hubspot_connection),
                onDismiss = { model.dismissDialog() },
            )
        }

        // Explicitly draws no dialog, the same outcome as the else branch.
        HubspotSettingsState.NoneState -> {
        }

        else -> {
            // Do nothing
        }
    }

    // The navigation icon calls HubspotBackHostContent(navHostController) and invokes the lambda
    // it returns straight away.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { HubspotBackHostContent(navHostController)() },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        content = {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Placed inside a Box so the spinner drawn after it can overlay the list centred.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                ) {
                    // One checkbox row is drawn per attribute in list order; an empty list leaves
                    // only the two buttons.
                    model.hubspotAttributesState.value.forEach { hubspotAttribute ->
                        val label =
                            when (hubspotAttribute.key) {
                                // Only these four keys get a localized label; any other key still
                                // gets a checkbox, with an empty label.
                                HubspotAttribute.CALL_LOGS.key -> stringResource(R.string.hubspot_attribute_call_logs)
                                HubspotAttribute.CALL_RECORDINGS_URL.key -> stringResource(R.string.hubspot_attribute_call_recordings_url)
                                HubspotAttribute.SYNC_NOTE.key -> stringResource(R.string.hubspot_attribute_sync_note)
                                HubspotAttribute.SYNC_CONTACT.key -> stringResource(R.string.hubspot_attribute_sync_contact)
                                else -> ""
                            }

                        // Only the exact string "on" counts as checked, so values such as "off" or
                        // "ON" show an unchecked box.
                        val checked = hubspotAttribute.value == "on"

                        // checked is derived from view model state on each composition, so a tap
                        // shows only after updateAttribute changes hubspotAttributesState; the key
                        // and the new Boolean are passed through unchanged.
                        LabeledCheckbox(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                            label = label,
                            checked = checked,
                            onCheckedChange = {
                                model.updateAttribute(hubspotAttribute.key, it)
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both buttons use weight(1f), so after the fixed 16.dp spacer they split
                        // the remaining row width equally.
                        Button(
                            modifier = Modifier.weight(1f),
                            contentPadding = PaddingValues(vertical = 12.dp),
                            shape = MaterialTheme.shapes.medium,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            onClick = { model.resetSettings() },
                        ) {
                            Text(text = stringResource(R.string.hubspot_settings_reset))
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Button(
                            modifier = Modifier.weight(1f),
                            contentPadding = PaddingValues(vertical = 12.dp),
                            shape = MaterialTheme.shapes.medium,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            onClick = { model.saveSettings() },
                        ) {
                            Text(text = stringResource(R.string.hubspot_settings_save))
                        }
                    }
                }

                // Drawn last in the Box, so it sits above the column, centred, while loadingState
                // is true.
                if (model.loadingState.value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        },
    )
}

/**
 * Shows a platform Dialog whose only content is DialogContent with the given icon and text. The
 * caller's modifier goes to DialogContent, not to the Dialog window, and onDismiss runs whenever
 * the Dialog requests dismissal, which by default covers the back press and a tap outside.
 */
@Composable
fun HubspotInfoDialog(
    modifier: Modifier = Modifier,
    text: String,
    imageVector: ImageVector,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = { onDismiss() },
    ) {
        DialogContent(
            modifier = modifier,
            imageVector = imageVector,
            text = text,
        )
    }
}
