/*
 * Renders the Zapier integration screen: a top bar with back navigation and a "connected" label, a
 * column of descriptive text with two bulleted headings, and a disconnect row at the bottom. The
 * linked flag read from the view model controls both the label and the row. One-shot events from
 * the view model's eventFlow are collected while the screen is in composition and passed to
 * IntegrationEventCollector. That collector opens links and shows snackbars through the same
 * scaffoldState the Scaffold uses. Tapping the disconnect row sets a local flag that shows a
 * confirmation dialog, and dismissing or cancelling the dialog clears the flag.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.ui.theme.Red500
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel

@Composable
fun ConnectZapierIntegrationScreen(
    navHostController: NavHostController,
    connectIntegrationViewModel: ConnectIntegrationViewModel = hiltViewModel()
) {
    // Shared by the Scaffold and the event collector, so snackbars triggered by view-model events
    // appear in this screen's snackbar host.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Read on every recomposition; the same value decides whether the top bar shows the connected
    // label and whether the disconnect row exists.
    val isLinked = connectIntegrationViewModel.isLinkedState.value
    // Resolved once and reused in the top bar title, the dialog title and message, and the
    // disconnect label.
    val integrationTitle = stringResource(id = R.string.zapier)
    // The Unit key starts the collection once when the screen enters composition and keeps
    // recompositions from restarting it. The coroutine is cancelled when the screen leaves
    // composition, so events emitted after that are not handled here.
    LaunchedEffect(key1 = Unit) {
        connectIntegrationViewModel.eventFlow.collect(IntegrationEventCollector(scaffoldState = scaffoldState, context = context))
    }
    // remember keeps the flag across recompositions only; it is not saved across a configuration
    // change or process recreation.
    var showRemoveDialog by remember {
        mutableStateOf(false)
    }
    // The dialog is composed only while the flag is true. onDismiss and onCancel both set it to
    // false, and the next recomposition removes the dialog.
    if (showRemoveDialog)
        // The title and message are built by joining separate string resources with spaces around
        // the integration name, so the word order is fixed in code rather than in each
        // translation.
        showConfirmDialog(
            onDismiss = { showRemoveDialog = false },
            title = stringResource(id = R.string.disconnect) + " $integrationTitle " + stringResource(id = R.string.integration),
            message = stringResource(
                id = R.string.disconnect_from
            ) + " $integrationTitle " + stringResource(id = R.string.integration) + "?",
            confirmText = stringResource(id = R.string.disconnect),
            cancelText = stringResource(id = R.string.cancel),
            onConfirm = NoOpAction,
            onCancel = { showRemoveDialog = false }
        )
    // systemBarsPadding insets the whole scaffold, top bar included, so nothing is drawn under the
    // status or navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = integrationTitle) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (isLinked)
                        Text(text = context.getString(R.string.connected))
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 3.dp
            )
        }
    ) {
        // The outer column fills the screen. The weighted inner column and the optional disconnect
        // row split its height between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(top = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this column all the height the disconnect row leaves over, which
            // keeps that row at the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Text(text = stringResource(id = R.string.automations), style = AppTypography.current.subtitle1)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = stringResource(id = R.string.zapier_is_a_service_to_automate), style = AppTypography.current.body1)
                Spacer(modifier = Modifier.height(24.dp))
                Text(text = stringResource(id = R.string.sync_data), style = AppTypography.current.subtitle1)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = stringResource(id = R.string.use_the_power_of_zapier_to_automate_tasks), style = AppTypography.current.body1)
                Spacer(modifier = Modifier.height(16.dp))
                // Bullet heading: a small filled circle in the primary color, vertically centred
                // with the label.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Padding comes before size, so the layout slot is 18 dp wide (10 + 8) while
                    // the background fills only the 10 dp circle. This leaves an 8 dp gap before
                    // the text.
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(10.dp)
                            .background(color = AppColors.current.primary, shape = CircleShape)
                    )
                    Text(text = stringResource(id = R.string.limitations), style = AppTypography.current.body2)
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = stringResource(id = R.string.zapier_integration_requires_creation_of_new_webhook_for_each_type_of_event), style = AppTypography.current.body1)
                Spacer(modifier = Modifier.height(16.dp))
                // Same bullet layout as the limitations heading above.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(10.dp)
                            .background(color = AppColors.current.primary, shape = CircleShape)
                    )
                    Text(text = stringResource(id = R.string.pro_plan_required), style = AppTypography.current.body2)
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = stringResource(id = R.string.we_require_pro_plan_to_sync_data_however_you_can_paste_a_token_below), style = AppTypography.current.body1)
            }
            // The row is composed only when linked, so the disconnect dialog can only be opened
            // from the linked state.
            if (isLinked)
                // Modifier order matters here. The 32 dp bottom padding lies outside the clickable
                // area, while the rounded background and the inner 10 dp padding lie inside it.
                Row(
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .clickable { showRemoveDialog = true }
                        .fillMaxWidth()
                        .background(color = Color(0xFFF9F9F9), shape = RoundedCornerShape(6.dp))
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) stretches the label across the free width and pushes the arrow
                    // icon to the end of the row.
                    Text(
                        text = stringResource(id = R.string.disconnect) + " $integrationTitle",
                        modifier = Modifier.weight(1f),
                        color = AppColors.current.red500,
                        style = AppTypography.current.button
                    )
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_arrow_forward
                        ),
                        contentDescription = "arrow",
                        tint = Red500
                    )
                }
        }
    }
}
