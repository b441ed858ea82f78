/*
 * Renders the notification email settings page as a column of labelled switch rows. Each row's
 * checked state is read from NotificationSettingsViewModel, and each toggle calls the matching
 * setter on the model. The rows are stateless, so a switch only changes position once the model's
 * state changes and recomposition passes the new value back. One-off events from the model's
 * eventFlow are collected once and shown as snackbars through the shared ScaffoldState, and a
 * centered spinner appears while the model reports loading.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BorderColor
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.PhoneMissed
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.outlined.Voicemail
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import androidx.navigation.NavHostController
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel

/**
 * Holds no checked state of its own, so the caller must feed the updated value back through
 * checked for the switch to move.
 */
@Composable
fun SettingsSwitchRow(
    imageVector: ImageVector? = null,
    title: String,
    checked: Boolean = false,
    onECheckedChange: (enable: Boolean) -> Unit,
) {
    // Modifier order matters here: the first padding sits outside the background and leaves an 8dp
    // vertical gap between rows, while the padding after background insets the content inside the
    // tinted, rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
                shape = MaterialTheme.shapes.large
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon and its 16dp spacer are drawn only together, so a row without an icon starts
        // its title right at the inner padding.
        if (imageVector != null) {
            Icon(
                imageVector = imageVector,
                contentDescription = title,
                tint = MaterialTheme.colors.primary
            )
            Spacer(modifier = Modifier.width(16.dp))
        }

        // Weight 1f lets the title take all the width left after the icon and switch, which pushes
        // the switch to the end of the row.
        Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.button)

        // Each toggle only forwards the requested new value; the row never flips checked itself.
        Switch(
            checked = checked,
            onCheckedChange = { onECheckedChange(it) }
        )
    }
}

/**
 * The Scaffold content lambda ignores its padding parameter, and the lint warning about that is
 * suppressed here.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NotificationsSettingsScreen(
    navHostController: NavHostController,
    model: NotificationSettingsViewModel = viewModel(),
) {
    // Remembered so that the Scaffold and the snackbar collector share the same snackbar host
    // across recompositions.
    val scaffoldState = rememberScaffoldState()

    // A constant key starts the collection once, when the screen enters composition, and cancels
    // it when the screen leaves. Because showSnackbar suspends, events are handled one at a time
    // in arrival order.
    LaunchedEffect(
        key1 = true,
        block = {
            model.eventFlow.collect(SnackbarEventCollector(scaffoldState))
        }
    )

    LifecycleDisposableEffect(Unit, model)

    Scaffold(modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.allow_notification)) },
                navigationIcon = { BackIconContent(navHostController)() },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        content = {
            Box(modifier = Modifier.fillMaxSize()) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                ) {
                    // Each row reads a State's value, so the screen recomposes whenever the model
                    // updates that flag.
                    SettingsSwitchRow(
                        imageVector = Icons.Filled.TaskAlt,
                        title = "Task Notifications Email",
                        checked = model.isTaskEnable.value,
                        onECheckedChange = { model.setTaskEnable(it) }
                    )
                    SettingsSwitchRow(
                        imageVector = Icons.Filled.Forum,
                        title = "Comment Notifications Email",
                        checked = model.isCommentEnable.value,
                        onECheckedChange = { model.setCommentEnable(it) }
                    )
                    SettingsSwitchRow(
                        imageVector = Icons.Filled.PhoneMissed,
                        title = "Missed Call Notifications Email",
                        checked = model.isMissedCallEnable.value,
                        onECheckedChange = { model.setMissedCallEnable(it) }
                    )
                    SettingsSwitchRow(
                        imageVector = Icons.Outlined.Voicemail,
                        title = "Voicemail Notifications Email",
                        checked = model.isVoiceEmailEnable.value,
                        onECheckedChange = { model.setVoiceEmailEnable(it) }
                    )

                    // The transcription row is shown only while voicemail email is on; hiding it
                    // does not change isTranscriptionEnable here.
                    if (model.isVoiceEmailEnable.value) {

                        SettingsSwitchRow(
                            imageVector = Icons.Filled.BorderColor,
                            title = "Allow Transcription for voicemail",
                            checked = model.isTranscriptionEnable.value,
                            onECheckedChange = { model.setTranscriptionEnable(it) }
                        )

                    }
                }

                // Progress shown over the settings while an update is running
                if (model.isLoading.value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    )

}
