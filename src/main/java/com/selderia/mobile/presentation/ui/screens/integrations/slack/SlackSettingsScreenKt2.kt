/*
 * Builds the Slack integration settings screen from a view model that Hilt supplies by default.
 * The screen has a top bar with back navigation, a channel row that opens the channel picker, and
 * one checkbox per notification parameter. Values are read from view model getters, and checkbox
 * toggles go back through setSlackParameter. The system back button and the toolbar back icon
 * follow the same rule: with no previous back stack entry they navigate to the main graph, and
 * otherwise they pop the stack.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.shared.LabeledCheckbox
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel
import com.selderia.mobile.data.models.integrations.IntegrationParameterKey
import androidx.compose.material.ContentAlpha

@Composable
fun SlackSettingsScreen(
  navHostController: NavHostController,
  slackSettingsViewModel: SlackSettingsViewModel = hiltViewModel()
) {
  val scaffoldState = rememberScaffoldState()

  // Without a previous entry, back leads to the main graph instead of leaving the app
  BackHandler(enabled = navHostController.previousBackStackEntry == null) {
    // Popping up to HomeRoute inclusively clears it from the stack before the main graph opens.
    // launchSingleTop stops a second copy from being stacked if the destination is already on top.
    navHostController.navigate("main_graph_route") {
      popUpTo(NavigationRoutes.HomeRoute.route) { inclusive = true }
      launchSingleTop = true
    }
  }

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    scaffoldState = scaffoldState,
    topBar = {
      TopAppBar(
        title = { Text(text = "Slack") },
        navigationIcon = {
          IconButton(
            onClick = {
              if (navHostController.previousBackStackEntry == null) {
                // This repeats the BackHandler branch so the toolbar icon and the system back
                // button behave the same. Any change to one branch should be made in both.
                navHostController.navigate("main_graph_route") {
                  popUpTo(NavigationRoutes.HomeRoute.route) { inclusive = true }
                  launchSingleTop = true
                }
              } else {
                // When a previous entry exists, this returns to it the same way the system back
                // button does, since the BackHandler is disabled in that case.
                navHostController.popBackStack()
              }
            }
          ) {
            Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = "")
          }
        },
        backgroundColor = MaterialTheme.colors.background
      )
    },
    content = {
      Box(modifier = Modifier.fillMaxWidth()) {
        Column(
          modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // Channel
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .clickable {
                // Opens the channel picker. The label below shows that screen's choice once the
                // view model's selected channel holds a value.
                navHostController.navigate(NavigationRoutes.SelectSlackChannelRoute.route)
              }
              .padding(vertical = 12.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(
              text = stringResource(id = R.string.settings_slack_channel),
              modifier = Modifier.weight(weight = 1f, fill = true),
              style = MaterialTheme.typography.subtitle1
            )
            // Fallback order: the selected channel's name, then the name from
            // getSlackChannelName(), then the literal "Empty". For example, before any selection
            // with no stored name, the row reads "Empty".
            Text(
              text = slackSettingsViewModel.getSelectedSlackChannel().value?.name
                ?: slackSettingsViewModel.getSlackChannelName() ?: "Empty",
              style = MaterialTheme.typography.caption,
              color = MaterialTheme.colors.onBackground.copy(alpha = ContentAlpha.medium)
            )
            Icon(
              painter = painterResource(id = R.drawable.ic_back_arrow),
              contentDescription = "",
              tint = MaterialTheme.colors.onSurface
            )
          }

          // Divider
          Divider(
            thickness = 1.dp,
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f)
          )

          // One checkbox is drawn for each parameter, in the order the view model returns them.
          val params = slackSettingsViewModel.getSlackParametersState()
          for (integrationAttribute in params) {
            // Keys outside the four known notification keys get an empty label but still render a
            // checkbox.
            val label = when (integrationAttribute.key) {
              IntegrationParameterKey.CALL_NOTIFICATION.key -> stringResource(id = R.string.settings_phone_call)
              IntegrationParameterKey.MISSED_CALL_NOTIFICATION.key -> stringResource(id = R.string.settings_slack_missed_call)
              IntegrationParameterKey.MESSAGE_NOTIFICATION.key -> stringResource(id = R.string.settings_slack_message)
              IntegrationParameterKey.VOICEMAIL_NOTIFICATION.key -> stringResource(id = R.string.settings_slack_voicemail)
              else -> ""
            }
            // The box is checked only when the value is exactly "ON", so "on" or "OFF" both show
            // unchecked. The toggle passes the parameter key and the new Boolean to the view
            // model, and what is displayed next depends on what getSlackParametersState returns
            // afterwards.
            LabeledCheckbox(
              modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
              label = label,
              checked = integrationAttribute.value == "ON",
              onCheckedChange = {
                slackSettingsViewModel.setSlackParameter(integrationAttribute.key, it)
              }
            )
          }
        }
      }
    }
  )
}
