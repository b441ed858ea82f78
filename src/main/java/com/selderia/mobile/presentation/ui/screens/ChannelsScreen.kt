/*
 * Shows the call forwarding settings screen, with all of its state read from and written to
 * ChannelsViewModel. While the view model's loading flag is set, only a centred spinner is drawn.
 * Otherwise a Scaffold shows a back-navigating top bar, a description with a switch, a number
 * field, an error line, and Cancel and Save buttons. Each interaction is passed to a view model
 * method. The values are read straight from the view model's state, so any change there recomposes
 * the screen. The scaffold state and coroutine scope are created here and handed to the save
 * action.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.utils.formatPhoneNumber
import com.selderia.mobile.utils.isValidPhoneNumber
import com.selderia.mobile.presentation.ui.composables.inputs.InputTextField
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel

@Composable
fun Content(navHostController: NavHostController, channelsViewModel: ChannelsViewModel) {
    // This check picks between two separate trees. The scaffold state and scope below are
    // remembered only inside the else branch, so they are created again each time loading turns
    // off.
    if (channelsViewModel.isLoadingState.value) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center)
        ) {
            CircularProgressIndicator()
        }
    } else {
        // These are created for onSaveClicked. The scope belongs to this branch of the composition
        // and is cancelled when the branch leaves it, for example when loading turns back on.
        val scaffoldState = rememberScaffoldState()
        val scope = rememberCoroutineScope()
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(id = R.string.channels)) },
                    navigationIcon = {
                        IconButton(onClick = { navHostController.popBackStack() }) {
                            // The back button only pops the nav back stack and does not tell the
                            // view model, so edits that were not saved are dropped when leaving.
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.background,
                )
            }
        ) {
            Column(
                modifier = Modifier,
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .padding(vertical = 24.dp)
                ) {
                    Column {
                        Text(
                            text = stringResource(id = R.string.enter_the_16_character_number_associated_to_your_verizon_wireless_account),
                            modifier = Modifier.padding(start = 8.dp),
                            color = Color.Black
                        )
                        Text(
                            text = stringResource(id = R.string.your_account_number_is_a_permanent_numeric_identifier_assigned_to_your_account_at_the_time_of_activation),
                            modifier = Modifier.padding(start = 8.dp),
                            color = Color.Gray
                        )
                    }

                    // fillMaxWidth takes whatever width the text column leaves in the row.
                    // align(End) then pushes the switch to the right edge, inside the 36dp end
                    // padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 36.dp)
                    ) {
                        // The switch has no local state. It shows callForwardingActive and sends
                        // each toggle to setCallForwardingActive, so it only moves once the view
                        // model updates that value.
                        Switch(
                            checked = channelsViewModel.callForwardingActive.value,
                            onCheckedChange = {
                                channelsViewModel.setCallForwardingActive(isChecked = it)
                            },
                            modifier = Modifier
                                .height(32.dp)
                                .align(Alignment.End)
                        )
                    }
                }

                Row {
                    // Formatting touches only the shown text: a non-empty channelName goes through
                    // formatPhoneNumber for the US region, and an empty one is shown as it is.
                    // Whatever the user types, including any formatting characters, goes unchanged
                    // to onChannelNameChanged.
                    InputTextField(
                        modifier = Modifier.padding(25.dp),
                        value = if (channelsViewModel.channelName.value.isNotEmpty()) {
                            formatPhoneNumber(channelsViewModel.channelName.value, "US")
                        } else {
                            channelsViewModel.channelName.value
                        },
                        onValueChange = { channelsViewModel.onChannelNameChanged(it) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                }

                // Only one message can show, and nothing shows while showErrors is false. Any case
                // not matched by the two branches below renders an empty string, so the red line
                // is blank.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp)
                ) {
                    // Message depends on the switch state and whether the number is valid
                    Text(
                        text = if (channelsViewModel.showErrors.value && !channelsViewModel.callForwardingActive.value &&
                            channelsViewModel.channelName.value.isNotEmpty()
                        ) {
                            // Errors are on, the switch is off and a number has been entered. This
                            // message wins even if that number is also invalid.
                            stringResource(id = R.string.call_forwarding_inactive_message)
                        } else if (channelsViewModel.showErrors.value && channelsViewModel.callForwardingActive.value &&
                            !isValidPhoneNumber(channelsViewModel.channelName.value, "US")
                        ) {
                            // Errors are on, the switch is on and the number fails the US check.
                            // For example, showErrors true, the switch on and channelName "555"
                            // show this message whenever isValidPhoneNumber returns false for it.
                            stringResource(id = R.string.invalid_phone_number)
                        } else {
                            ""
                        },
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.error
                    )
                }

                // The weights 1f and 2f give Save twice Cancel's share of the row width that
                // remains after the padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Cancel uses the secondary colour with black text and a transparent border,
                    // and its click goes only to onCancelClicked.
                    Button(
                        onClick = { channelsViewModel.onCancelClicked() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = true)
                            .padding(horizontal = 8.dp),
                        border = BorderStroke(1.dp, Color.Transparent),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.secondary,
                            contentColor = Color.Black
                        )
                    ) {
                        Text(text = stringResource(id = R.string.cancel))
                    }
                    // Save hands over this screen's scope and scaffold state, so any coroutine the
                    // view model launches with that scope is cancelled when this branch leaves the
                    // composition.
                    Button(
                        onClick = { channelsViewModel.onSaveClicked(scope, scaffoldState) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(2f, fill = true)
                            .padding(horizontal = 8.dp)
                    ) {
                        Text(text = stringResource(id = R.string.save))
                    }
                }
            }
        }
    }
}
