/*
 * Shows a linked Facebook or Instagram channel under a top bar and lets the user unlink it. The
 * view model supplies the channel, a loading flag and disconnect, and the channel's type picks
 * every label between Facebook and Instagram wording. While loading, only a centered spinner
 * shows; otherwise the page name and relative creation time sit at the top and an unlink row sits
 * at the bottom. Tapping that row sets a remembered flag that opens a confirmation dialog. The
 * dialog's Unlink button calls disconnect in a coroutine and then pops back.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel
import com.selderia.mobile.utils.RelativeDateFormatter
import kotlinx.coroutines.launch
import app.model.ChannelType

private const val TAG = "EditFacebookChannelScreen"

@Composable
fun EditFacebookChannelScreen(
    navHostController: NavHostController,
    editFacebookViewModel: EditFacebookChannelViewModel,
) {
    // The safe call means a null channel compares as null instead of throwing; the flag is
    // recomputed on each recomposition and drives the title and all dialog and row labels.
    val isInstagram = editFacebookViewModel.channel.value?.getChannelType() == ChannelType.INSTAGRAM.value
    // Kept with remember, so it survives recomposition but not a configuration change; true keeps
    // the unlink dialog open.
    val showUnlinkChannel = remember {
        mutableStateOf(false)
    }

    // Scope tied to this composition: leaving the screen cancels any coroutine still running in
    // it.
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(true) {
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar(
                title = { ChannelTitleContent(isInstagram) },
                navigationIcon = {
                    val onBackAction = remember(navHostController) {
                        // Keyed on the controller, so the same action instance is passed to the
                        // button across recompositions until the controller changes.
                        PopBackFromTopBarAction(navHostController)
                    }
                    IconButton(onClick = onBackAction) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
            )
        },
        content = {
            if (editFacebookViewModel.isLoading.value) {
                // The dialog sits inside the else branch, so while loading only the spinner shows,
                // even if the unlink flag is true.
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            } else {
                // SpaceBetween pins the page info block to the top and the unlink row to the
                // bottom of the padded area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .padding(top = 22.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        Text("My Page", style = MaterialTheme.typography.h2)
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 14.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(MaterialTheme.colors.secondary.copy(alpha = 0.05f))
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        ) {
                            // Falls back to an empty string when the channel or its name is null.
                            Text(
                                editFacebookViewModel.channel.value?.getChannelName() ?: "",
                                style = MaterialTheme.typography.h3,
                            )
                            // A null channel or creation date gives an empty caption instead of a
                            // formatted relative time.
                            Text(
                                editFacebookViewModel.channel.value?.getCreatedDt()?.let {
                                    RelativeDateFormatter.formatRelativeTime(it)
                                } ?: "",
                                style = MaterialTheme.typography.caption.copy(color = Color.Gray),
                            )
                        }
                    }
                    // Modifier order matters: clip comes before background and clickable so both
                    // follow the rounded corners, and clickable comes before padding so the touch
                    // area includes the padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.colors.secondary.copy(alpha = 0.05f))
                            .clickable { showUnlinkChannel.value = true }
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            if (!isInstagram) "Unlink Facebook channel" else "Unlink Instagram channel",
                            style = MaterialTheme.typography.h3.copy(color = AppColors.danger),
                        )
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "",
                            tint = AppColors.gray,
                        )
                    }
                }

                // Both Cancel and dismissing outside the dialog clear the flag; Unlink clears it
                // before starting the disconnect.
                if (showUnlinkChannel.value) {
                    AlertDialog(
                        onDismissRequest = { showUnlinkChannel.value = false },
                        buttons = {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.End,
                            ) {
                                TextButton(onClick = { showUnlinkChannel.value = false }) {
                                    Text("Cancel")
                                }
                                // The flag is cleared first so the dialog closes at once while the
                                // disconnect runs in the background coroutine.
                                TextButton(
                                    onClick = {
                                        showUnlinkChannel.value = false
                                        coroutineScope.launch {
                                            // Runs before the pop in the same coroutine; if
                                            // disconnect throws, the coroutine fails and the pop
                                            // is skipped, leaving the user on this screen.
                                            editFacebookViewModel.disconnect()
                                            navHostController.popBackStack()
                                        }
                                    },
                                ) {
                                    Text("Unlink")
                                }
                            }
                        },
                        title = {
                            Text(
                                if (!isInstagram) "Unlink Facebook Page" else "Unlink Instagram Page",
                            )
                        },
                        text = {
                            Text(
                                if (!isInstagram) "Facebook page will be unlinked." else "Instagram page will be unlinked.",
                            )
                        },
                    )
                }
            }
        },
    )
}
