/*
 * Builds the Compose UI for a channel settings screen, reading everything it displays from a
 * ChannelsViewModel and sending every edit back to it. While the view model reports loading, only
 * a spinner is drawn. Otherwise a Scaffold shows a top bar and a column of setting rows. Rows
 * either navigate through the NavHostController to the "channel_details" or "backup" routes, or
 * toggle a value through onChannelEnabledChange. The back arrow and Cancel both call resetChanges,
 * while Save calls saveChannel and then shows a "Saved" snackbar on the scaffold's own snackbar
 * host.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlinx.coroutines.launch

/**
 * The function holds no channel data of its own: it reads values from the view model and calls its
 * methods from click handlers.
 */
@Composable
fun ChannelsScreen(navHostController: NavHostController, channelsViewModel: ChannelsViewModel) {
    // The loading flag picks between two whole subtrees, so nothing from the settings layout,
    // including the remembered scaffold state and coroutine scope below, exists while it is true.
    if (channelsViewModel.isLoadingState.value) {
        // Centered progress indicator while the channels are loading
        Column(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)) {
            CircularProgressIndicator()
        }
    } else {
        // Remembered only inside the non-loading branch: if the loading flag turns true again,
        // this state is dropped, and a fresh one is created when the branch returns, losing any
        // snackbar being shown.
        val scaffoldState = rememberScaffoldState()
        // The scope is cancelled when this branch leaves the composition, so a Save coroutine
        // still running when the screen is popped or loading returns is cancelled at its next
        // suspension point.
        val coroutineScope = rememberCoroutineScope()
        // In the top bar, the back arrow calls resetChanges before popBackStack, so the view model
        // is reset before this destination leaves the back stack.
        Scaffold(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(text = "Channels") },
                    navigationIcon = {
                        IconButton(onClick = {
                            channelsViewModel.resetChanges()
                            navHostController.popBackStack()
                        }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    elevation = 0.dp
                )
            },
            content = {
                Column(modifier = Modifier.fillMaxWidth(1.0f)) {
                    // clickable comes before the padding modifiers, so the touch target covers the
                    // 24dp start and vertical padding as well as the text.
                    Row(
                        modifier = Modifier
                            .clickable { navHostController.navigate("channel_details") }
                            .padding(start = 24.dp)
                            .padding(vertical = 24.dp)
                    ) {
                        Column {
                            Text(
                                text = stringResource(2131886346),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.Black
                            )
                            // Shows the view model's current channelName value beneath the fixed
                            // label; the label and the other fixed texts come from string
                            // resources by numeric id.
                            Text(
                                text = channelsViewModel.channelName.value,
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.DarkGray
                            )
                        }
                        // weight(1f) gives this column all the width left after the text column,
                        // and align(Alignment.End) places the 42dp arrow at its right edge, 24dp
                        // in from the row end.
                        Column(modifier = Modifier.weight(1.0f).padding(end = 24.dp)) {
                            Image(
                                painter = painterResource(2131231171),
                                contentDescription = "arrow",
                                modifier = Modifier.size(42.dp).align(Alignment.End)
                            )
                        }
                    }
                    // Has no clickable modifier, so only the Switch itself responds to touches in
                    // this row.
                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .padding(vertical = 24.dp)
                    ) {
                        Column {
                            Text(
                                text = stringResource(2131886135),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.Black
                            )
                            Text(
                                text = stringResource(2131886871),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.DarkGray
                            )
                        }
                        Column(modifier = Modifier.fillMaxWidth().padding(end = 36.dp)) {
                            // The checked state is not kept locally: each toggle goes to
                            // onChannelEnabledChange, and the switch shows whatever
                            // isChannelEnabled.value holds at the next recomposition.
                            Switch(
                                checked = channelsViewModel.isChannelEnabled.value,
                                onCheckedChange = { channelsViewModel.onChannelEnabledChange(it) },
                                modifier = Modifier.size(32.dp).align(Alignment.End)
                            )
                        }
                    }
                    // Same layout as the first row but navigates to the "backup" route. The arrow
                    // column here uses fillMaxWidth instead of weight, which inside a Row also
                    // takes the width left after the text column.
                    Row(
                        modifier = Modifier
                            .clickable { navHostController.navigate("backup") }
                            .padding(start = 24.dp)
                            .padding(vertical = 24.dp)
                    ) {
                        Column {
                            Text(
                                text = stringResource(2131886454),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.Black
                            )
                            Text(
                                text = stringResource(2131886457),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.DarkGray
                            )
                        }
                        Column(modifier = Modifier.fillMaxWidth().padding(end = 24.dp)) {
                            Image(
                                painter = painterResource(2131231171),
                                contentDescription = "arrow",
                                modifier = Modifier.size(42.dp).align(Alignment.End)
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .clickable { }
                            .padding(start = 24.dp)
                            .padding(vertical = 24.dp)
                    ) {
                        Column {
                            Text(
                                text = stringResource(2131886735),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.Black
                            )
                            Text(
                                text = stringResource(2131886248),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.DarkGray
                            )
                        }
                        Column(modifier = Modifier.fillMaxWidth().padding(end = 24.dp)) {
                            Image(
                                painter = painterResource(2131231171),
                                contentDescription = "arrow",
                                modifier = Modifier.size(42.dp).align(Alignment.End)
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .padding(vertical = 24.dp)
                    ) {
                        Column {
                            Text(
                                text = stringResource(2131886794),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.Black
                            )
                            Text(
                                text = stringResource(2131886248),
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.DarkGray
                            )
                        }
                        Column(modifier = Modifier.fillMaxWidth().padding(end = 36.dp)) {
                            // Always off and not interactive
                            Switch(
                                checked = false,
                                onCheckedChange = null,
                                modifier = Modifier.size(32.dp).align(Alignment.End)
                            )
                        }
                    }
                    // SpaceBetween has no visible effect here because both buttons carry weights
                    // that share out the whole width, giving Cancel one part and Save two. On a
                    // 360dp screen, the 16dp side padding leaves 328dp, split into about 109dp for
                    // Cancel and 219dp for Save, each including its own 8dp horizontal padding.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Unlike the back arrow, Cancel only calls resetChanges and stays on this
                        // screen.
                        Button(
                            onClick = { channelsViewModel.resetChanges() },
                            modifier = Modifier.fillMaxWidth().weight(1.0f).padding(horizontal = 8.dp),
                            border = BorderStroke(1.dp, Color.Green),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = MaterialTheme.colors.surface,
                                contentColor = Color.Black
                            )
                        ) {
                            Text(text = "Cancel")
                        }
                        // Saves the selection and reports it in a snackbar
                        Button(
                            onClick = {
                                coroutineScope.launch {
                                    // The snackbar line runs after saveChannel returns in the same
                                    // coroutine, so if saveChannel throws, no "Saved" message
                                    // appears.
                                    channelsViewModel.saveChannel()
                                    // showSnackbar suspends until the snackbar is dismissed or
                                    // times out; a second Save tap meanwhile queues another
                                    // snackbar behind this one.
                                    scaffoldState.snackbarHostState.showSnackbar("Saved")
                                }
                            },
                            modifier = Modifier.fillMaxWidth().weight(2.0f).padding(horizontal = 8.dp)
                        ) {
                            Text(text = "Save")
                        }
                    }
                }
            }
        )
    }
}
