/*
 * Shows a settings screen for editing one channel name, backed by ChannelsViewModel. While the
 * view model's loading flag is true, only a centred spinner is drawn. Once it is false, a scaffold
 * appears with a back-arrow top bar, a text field and Cancel and Save buttons. The field's text
 * comes from channelName and each edit is handed back to the view model. Cancel restores the value
 * from initialChannelName, and Save asks the view model to store it and then shows a snackbar,
 * while the back arrow pops the navigation stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.inputs.TextInputField
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlinx.coroutines.launch

@Composable
fun ChannelsSettingsScreen(
    navHostController: NavHostController,
    channelsViewModel: ChannelsViewModel
) {
    // Reading the state through the delegate subscribes this composable to it, so each flip of the
    // flag recomposes the screen and swaps between the spinner and the form.
    val isLoading by channelsViewModel.isLoadingState
    if (isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center)
        ) {
            CircularProgressIndicator()
        }
    } else {
        // Both remembered values live inside the else branch, so they leave the composition
        // whenever loading becomes true again and are created anew afterwards, and a snackbar
        // still running in the old scope is cancelled with it.
        val scaffoldState = rememberScaffoldState() // this contains the `SnackbarState`
        val coroutineScope = rememberCoroutineScope()

        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(text = "Channels") },
                    navigationIcon = {
                        IconButton(onClick = { navHostController.popBackStack() }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.background
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier.padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row {
                        // The field displays channelName but routes each keystroke to
                        // updateForwardNumber, so typed text appears on screen only if that method
                        // writes the new value back into channelName.
                        val contactNumber by channelsViewModel.channelName
                        TextInputField(
                            modifier = Modifier.padding(25.dp),
                            value = contactNumber,
                            onValueChange = { newValue ->  channelsViewModel.updateForwardNumber(newValue)}
                        )
                    }

                    // Bottom buttons
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Cancel stays on this screen and only writes the current
                        // initialChannelName value back through updateChannelName, undoing edits
                        // made since that value was set.
                        Button(
                            onClick = { channelsViewModel.updateChannelName(channelsViewModel.initialChannelName.value) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(horizontal = 8.dp),
                            border = BorderStroke(1.dp, Color.Gray),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = MaterialTheme.colors.surface,
                                contentColor = Color.Black
                            )
                        ) {
                            Text(text = "Cancel")
                        }
                        // With weights 1f and 2f, the row's width left after padding splits one
                        // third to Cancel and two thirds to Save.
                        Button(
                            onClick = {
                                channelsViewModel.updateUserChannel()
                                coroutineScope.launch {
                                    // showSnackbar suspends until the message is dismissed or
                                    // times out, so it must run in a coroutine, here the
                                    // composition-bound scope; it does not wait on or check
                                    // anything from updateUserChannel.
                                    scaffoldState.snackbarHostState.showSnackbar("Saved")
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(2f)
                                .padding(horizontal = 8.dp)
                        ) {
                            Text(text = "Save")
                        }
                    }
                }
            }
        )
    }
}
