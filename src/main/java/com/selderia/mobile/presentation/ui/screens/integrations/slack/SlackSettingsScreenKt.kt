/*
 * Draws a screen where the user picks one Slack channel, with SlackSettingsViewModel supplying
 * both the list and the current choice. SelectSlackChannelScreen reads slackChannelsState and
 * selectedSlackChannel from the view model as it composes and draws one SlackChannelOption per
 * choice. Each tap goes back through setSelectedChannel, so the view model owns the selection and
 * the radio buttons only show it. While the channel state is Idle, one placeholder row stands in
 * for the options.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.placeholder.placeholder
import app.integration.model.SlackChannelDto
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel

/**
 * A full-width radio row. Tapping either the row or the button runs the same onClick, and the
 * caller decides selection through isSelected.
 */
@Composable
fun SlackChannelOption(text: String, onClick: () -> Unit, isSelected: Boolean) {
  Row(
      modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 2.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    RadioButton(
        selected = isSelected,
        onClick = { onClick() },
        colors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.onPrimary,
            unselectedColor = MaterialTheme.colors.onSecondary,
        )
    )
    // The label stays on one line and is cut with an ellipsis, so long channel names never grow
    // the row's height.
    Spacer(modifier = Modifier.width(16.dp))

    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body1
    )
  }
}

/**
 * The view model's state holders are read here, so a change to the channel list or to the
 * selection redraws the options. The back icon only pops the back stack and does nothing else to
 * the selection.
 */
@Composable
fun SelectSlackChannelScreen(
  navHostController: NavHostController,
  slackSettingsViewModel: SlackSettingsViewModel,
) {
  val scaffoldState = rememberScaffoldState()
  Scaffold(
      modifier = Modifier.systemBarsPadding(),
      topBar = {
        TopAppBar(
            title = SlackSubScreenComposables.lambda1,
            navigationIcon = {
              IconButton(
                  onClick = { navHostController.popBackStack() },
                  content = SlackSubScreenComposables.lambda2
              )
            },
            backgroundColor = MaterialTheme.colors.primary
        )
      },
      scaffoldState = scaffoldState,
  ) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
      // The intro text is shown in every channel state, including states that draw no options
      // below it.
      Text(
          text = "Select which channel where you want to see Yobi notifications.",
          style = MaterialTheme.typography.body1,
          color = MaterialTheme.colors.secondary.copy(alpha = ContentAlpha.medium)
      )
      Spacer(modifier = Modifier.height(16.dp))

      // Success draws the options, and Idle draws a loading placeholder. Any other state draws
      // nothing under the intro text.
      when (slackSettingsViewModel.slackChannelsState.value) {
        is UiState.Success -> {
          // The first option stands for a null selection and is labelled by a resource string
          // looked up by numeric ID. Each listed channel follows it. A channel counts as selected
          // when its id equals the selected channel's id. For example, a fresh object with id 5
          // still marks the row with id 5.
          SlackChannelOption(
              text = "#" + stringResource(2131886648),
              onClick = { slackSettingsViewModel.setSelectedChannel(null) },
              isSelected = slackSettingsViewModel.selectedSlackChannel.value == null
          )

          (slackSettingsViewModel.slackChannelsState.value as UiState.Success<List<SlackChannelDto>>).value.forEach { slackChannel ->
            SlackChannelOption(
                text = "#${slackChannel.name}",
                onClick = { slackSettingsViewModel.setSelectedChannel(slackChannel) },
                isSelected = slackChannel.id == slackSettingsViewModel.selectedSlackChannel.value?.id
            )
          }
        }

        is UiState.Idle -> {
          // Placeholder row shown until the channels are available
          Row(
              modifier = Modifier.fillMaxWidth(),
              verticalAlignment = Alignment.CenterVertically
          ) {
            // A 24 dp circle takes the place of the radio button.
            Box(
                modifier = Modifier
                    .placeholder(
                        visible = true,
                        color = MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                        shape = CircleShape
                    )
                    .size(24.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // A short rounded bar, 50 by 8 dp, takes the place of a channel label, with the same
            // 16 dp gap as a real row.
            Box(
                modifier = Modifier
                    .placeholder(
                        visible = true,
                        color = MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .width(50.dp)
                    .height(8.dp)
            )
          }
        }

        else -> {}
      }
    }
  }
}
