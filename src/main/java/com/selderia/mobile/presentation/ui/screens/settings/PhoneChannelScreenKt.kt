/*
 * Renders the settings screen for one phone channel and connects two view models:
 * ChannelsViewModel holds the channel and its editable fields, while PhoneChannelSettingsViewModel
 * drives recording, audio file picking and uploading of a custom voicemail and greeting. On entry
 * the current channel is handed to the settings model, and events from that model's eventFlow are
 * written back onto the channel's voicemailUrl and greetingUrl. Each row either raises a dialog
 * flag, navigates to another route, or calls a model method. When the settings model reports a
 * finished upload, the screen closes the recording dialog and passes the uploaded URL to
 * ChannelsViewModel for the matching message type.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.CustomMessageType
import com.selderia.mobile.presentation.viewmodels.settings.ExternalLinkEvent
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.ui.composables.items.ChannelNameDialog
import com.selderia.mobile.presentation.ui.composables.items.CallForwardingDialog
import com.selderia.mobile.presentation.ui.composables.items.RecordingDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import theme.appColors
import theme.appTypography

/**
 * Log tag used for the voicemail status message; the greeting status uses its own literal tag
 * further down.
 */
private const val TAG = "PhoneChannelSettingsScreenCom"
/**
 * Takes the ChannelsViewModel from the caller, while the settings model defaults to a
 * Hilt-provided instance through the aliased viewModel import. The loading flag, channel name,
 * recording switch and forwarding fields are all read from channelsViewModel; the voicemail and
 * greeting URLs, dialog flags and upload state are read from model.
 */
@Composable
fun PhoneChannelScreen(
    navHostController: NavHostController,
    channelsViewModel: ChannelsViewModel,
    model: PhoneChannelSettingsViewModel = viewModel()
) {



    // Captured for the file-picker result callback below.
    val context = LocalContext.current

    // A constant key makes this effect run once when the screen enters composition and not on
    // later recompositions, so the settings model receives the channel before any row can open the
    // recording dialog.
    LaunchedEffect(key1 = true) {
        model.setCurrentChannel(channelsViewModel.currentChannel)
    }

    // Mirrors uploaded or deleted custom messages into the current channel
    LaunchedEffect(key1 = Unit) {
        // collect suspends for as long as the screen stays composed, so every later event from the
        // model is applied, not only the first. The safe calls mean an event that arrives while
        // currentChannel is null changes nothing.
        model.eventFlow.collect {
            when (it) {
                is ExternalLinkEvent.OpenUrl -> {
                    // An OpenUrl event carries the new voicemail URL.
                    channelsViewModel.currentChannel?.voicemailUrl = it.url
                }
                is ExternalLinkEvent.ShowUrl -> {
                    // A ShowUrl event carries the new greeting URL.
                    channelsViewModel.currentChannel?.greetingUrl = it.url
                }
                // NoAction carries no URL and resets the voicemail URL to the empty string, which
                // the voicemail chip below reads as "Empty".
                ExternalLinkEvent.NoAction -> {
                    channelsViewModel.currentChannel?.voicemailUrl = ""
                }
                // Dismiss resets the greeting URL in the same way, so the greeting chip shows the
                // empty label.
                ExternalLinkEvent.Dismiss -> {
                    channelsViewModel.currentChannel?.greetingUrl = ""
                }
            }
        }
    }
    // Receives the settings model so the effect can act on it across lifecycle changes of this
    // screen.
    LifecycleDisposableEffect(Unit, model)

    // While the channels model is loading, only a centered spinner is drawn; none of the rows,
    // dialogs or the upload handling below are composed until the flag turns false. The two
    // effects above run regardless.
    if (channelsViewModel.isLoadingState.value) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
        ) {
            CircularProgressIndicator()
        }
    } else {

        // The recording dialog's visibility lives in the settings model, unlike the two flags
        // below, so the model can read and change it as well as this screen.
        val openDialogRecording = model.openDialogRecording

        // Held with remember, so the flag survives recomposition but is reset to false when the
        // screen leaves composition.
        val openDialogChannelName = remember {
            mutableStateOf(false)
        }

        // Same lifetime as the channel-name flag; set by the Forwarding row and handed to the
        // forwarding dialog.
        val openDialogForward = remember {
            mutableStateOf(false)
        }

        // Built again on every recomposition and handed to RecordingDialog with the launcher.
        // GET_CONTENT with the audio MIME wildcard and the openable category asks the system
        // picker for audio files that can be opened as a content stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT).also {
            it.type = "audio/*"
            it.addCategory(Intent.CATEGORY_OPENABLE)
        }

        // Registered once per composition through the remember variant, so the callback survives
        // recomposition and configuration changes.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result reaches here; a cancelled picker is ignored. A result
                // with no data Uri leaves selectedFile null and the let block is skipped.
                val selectedFile: Uri? = result.data?.data
                context.contentResolver
                selectedFile?.let {
                    // Logs only the Uri scheme, for example "content" for a file picked through
                    // the system picker.
                    Log.d("recordingFile", it.scheme.toString())
                    // The chosen Uri is the only thing passed to the settings model; reading and
                    // uploading it happens there.
                    model.onAttachmentSelected(it)
                }
            }
        }

        // systemBarsPadding keeps content clear of the status and navigation bars; the top bar's
        // back arrow pops this screen off the navigation stack.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            topBar = {
                TopAppBar(
                    backgroundColor = MaterialTheme.colors.background,
                    modifier = Modifier.shadow(2.dp),
                    title = { Text("Phone Channel") },
                    navigationIcon = {
                        IconButton(onClick = { navHostController.popBackStack() }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "back")
                        }
                    },
                    actions = {},
                    elevation = 0.dp
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp),
                ) {
                    // Tapping the row sets the local flag that shows ChannelNameDialog; the row
                    // itself displays the current name from channelsViewModel.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            openDialogChannelName.value = true
                        }
                        .padding(vertical = 12.dp)
                        .padding(start = 24.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_greetings_icon),
                            contentDescription = "phone",
                            modifier = Modifier.size(20.dp),
                            tint = appColors().accent
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                        // weight(1f) gives the text column all remaining width, which pushes the
                        // trailing chevron to the end of the row.
                        Column(modifier = Modifier.weight(1f)) {
                            Text("Channel Name", style = appTypography().title)
                            Text(
                                channelsViewModel.channelName.value,
                                style = appTypography().body.copy(color = appColors().textSecondary)
                            )
                        }
                        Icon(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = "",
                            modifier = Modifier.size(16.dp)
                        )
                    }

                    Divider(startIndent = 60.dp)

                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp)
                        .padding(start = 24.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This row has no click handler; only the Switch at its end reacts to
                        // input.
                        Icon(
                            imageVector = Icons.Filled.Mic,
                            contentDescription = "record",
                            modifier = Modifier.size(20.dp),
                            tint = appColors().accent
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(stringResource(id = R.string.our_voice), style = appTypography().title)
                            Text(
                                stringResource(R.string.custom_greeting),
                                style = appTypography().body.copy(color = appColors().textSecondary)
                            )
                        }
                        // The new checked value passed to onCheckedChange is ignored:
                        // toggleRecording flips the stored flag and updateUserChannel is then
                        // called with it, in that order. The checked state is read back from
                        // recordingEnabled on the next recomposition.
                        Switch(
                            checked = channelsViewModel.recordingEnabled.value,
                            onCheckedChange = {
                                channelsViewModel.toggleRecording()
                                channelsViewModel.updateUserChannel()
                            },
                            modifier = Modifier.size(32.dp),
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = appColors().accent,
                                checkedTrackAlpha = 1f,
                                uncheckedThumbColor = Color.White,
                                uncheckedTrackColor = Color(0xFFE2E5ED),
                                uncheckedTrackAlpha = 1f
                            )
                        )
                    }

                    Divider(startIndent = 60.dp)

                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Opens the business-hours screen for this channel, passing the
                            // channel id converted to a string as the route argument.
                            navHostController.navigate(
                                NavigationRoutes.BusinessHours.createRoute(
                                    channelsViewModel.currentChannel?.getChannelId().toString()
                                )
                            )
                        }
                        .padding(vertical = 12.dp)
                        .padding(start = 24.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_business_hours),
                            contentDescription = "business hours icon",
                            modifier = Modifier.size(20.dp),
                            tint = appColors().accent
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text("Business Hours", style = appTypography().title)
                            Text(
                                "Set the ring duration for your calls",
                                style = appTypography().body.copy(color = appColors().textSecondary)
                            )
                        }
                        Icon(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = "",
                            modifier = Modifier.size(16.dp)
                        )
                    }

                    Divider(startIndent = 60.dp)

                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Shows CallForwardingDialog by setting the local flag.
                            openDialogForward.value = true
                        }
                        .padding(vertical = 12.dp)
                        .padding(start = 24.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_forward),
                            contentDescription = "forward icon",
                            modifier = Modifier.size(20.dp),
                            tint = appColors().accent
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                "Forwarding",
                                color = appColors().textPrimary,
                                style = appTypography().title
                            )
                            Text(
                                "Forward your calls to another number",
                                color = Color.Gray,
                                style = appTypography().body
                            )
                        }
                        Icon(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = "",
                            modifier = Modifier.size(16.dp)
                        )
                    }

                    Divider(startIndent = 60.dp)

                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Asks the settings model to open the recording dialog with the
                            // VOICE_MAIL type; the upload handling below picks the voicemail
                            // branch by comparing the model's customMessageType with VOICE_MAIL.
                            model.openRecordDialog(CustomMessageType.VOICE_MAIL)
                        }
                        .padding(vertical = 12.dp)
                        .padding(start = 24.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_voicemail),
                            contentDescription = "voicemail icon",
                            modifier = Modifier.size(20.dp),
                            tint = appColors().accent
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text("Custom Voicemail", style = appTypography().title)
                            Text(
                                "Upload or record a custom voicemail",
                                color = Color.Gray,
                                style = appTypography().body
                            )
                        }
                        // Default chip is accent text on the chip background with the label
                        // "Empty"; any voicemailUrl other than the empty string switches it to a
                        // green chip with white "On". Example: after a NoAction event the URL
                        // becomes "" and the chip shows "Empty".
                        var voicemailTextColor = appColors().accent
                        var voicemailBackground = appColors().chipBackground
                        val voicemailStatus: String
                        if (model.voicemailUrl.value != "") {
                            Log.d(TAG, "PhoneChannelScreen: ${model.voicemailUrl}")
                            voicemailBackground = Color(0xFF00C48C)
                            voicemailTextColor = Color.White
                            voicemailStatus = "On"
                        } else {
                            voicemailStatus = "Empty"
                        }
                        Text(
                            voicemailStatus,
                            modifier = Modifier
                                .background(voicemailBackground, RoundedCornerShape(16.dp))
                                .padding(horizontal = 6.dp, vertical = 3.dp),
                            color = voicemailTextColor,
                            style = appTypography().caption
                        )
                    }

                    Divider(startIndent = 60.dp)

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Same flow as the voicemail row, but opens the recording dialog
                                // with the GREETING type.
                                model.openRecordDialog(CustomMessageType.GREETING)
                            }
                            .padding(vertical = 12.dp)
                            .padding(start = 24.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_greeting),
                            contentDescription = "greeting icon",
                            modifier = Modifier.size(20.dp),
                            tint = appColors().accent
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text("Custom Greeting", style = appTypography().title)
                            Text(
                                "Upload or record a custom greeting",
                                color = Color.Gray,
                                style = appTypography().body
                            )
                        }
                        // The empty label comes from a string resource here, while the "On" label
                        // below is a literal; the colour rule matches the voicemail chip.
                        var greetingStatus = stringResource(id = R.string.empty)
                        var greetingTextColor = appColors().accent
                        var greetingBackground = appColors().chipBackground
                        if (model.greetingUrl.value != "") {
                            Log.d("incoming_custom_message", model.greetingUrl.value.toString())
                            greetingTextColor = Color.White
                            greetingBackground = Color(0xFF00C48C)
                            greetingStatus = "On"
                        }
                        Text(
                            greetingStatus,
                            modifier = Modifier
                                .background(greetingBackground, RoundedCornerShape(16.dp))
                                .padding(horizontal = 6.dp, vertical = 3.dp),
                            color = greetingTextColor,
                            style = appTypography().caption
                        )
                    }

                    Divider(startIndent = 60.dp)

                    // After an upload finishes, close the dialog and store the new message on the channel
                    if (model.uploadFinished.value) {
                        // This block runs during composition, and the flag it checks is cleared in
                        // the same pass, so each finished upload is handled once instead of on
                        // every recomposition.
                        openDialogRecording.value = false
                        model.resetRecording()
                        model.uploadFinished.value = false
                        // Only one branch can run, chosen by the model's customMessageType; an
                        // empty upload URL for the chosen type skips both updates. Example: type
                        // VOICE_MAIL with a non-empty voicemailUploadUrl calls updateVoicemail
                        // with that URL, and greetingUploadUrl is not read.
                        if (model.customMessageType.value == CustomMessageType.VOICE_MAIL && model.voicemailUploadUrl.value != "") {
                            channelsViewModel.updateVoicemail(model.voicemailUploadUrl.value)
                        } else if (model.customMessageType.value == CustomMessageType.GREETING && model.greetingUploadUrl.value != "") {
                            channelsViewModel.updateGreeting(model.greetingUploadUrl.value)
                        }
                    }

                    // RecordingDialog gets the settings model plus the picker launcher and intent,
                    // so picking a file inside the dialog returns through the launcher callback
                    // above.
                    if (openDialogRecording.value) {

                       RecordingDialog(model, launcher, intent)
                    }
                    if (openDialogChannelName.value) {

                        // Receives the flag itself rather than a close callback. Each name change
                        // is passed to setChannelNameCurrentChannel, and saving calls
                        // updateUserChannel.
                        ChannelNameDialog(
                            openDialogChannelName,
                            currentName = channelsViewModel.channelName.value,
                            onNameChange = channelsViewModel::setChannelNameCurrentChannel,
                            onSave = channelsViewModel::updateUserChannel)
                    }
                    if (openDialogForward.value) {

                        // Field values and the error come from channelsViewModel, and each edit is
                        // passed back through its setter; saving is wrapped in a lambda that calls
                        // submitChannelUpdate.
                        CallForwardingDialog(
                            openDialogForward,
                            isActive = channelsViewModel.callForwardingActive,
                            onActiveChange = channelsViewModel::setForwardingActive,
                            forwardNumber = channelsViewModel.forward,
                            onNumberChange = channelsViewModel::setForwardNumberCurrentChannel,
                            forwardNumberError = channelsViewModel.forwardNumberError,
                            onSave = { channelsViewModel.submitChannelUpdate() }
                        )
                    }
                    // Shown while the settings model's flag is true; confirming calls
                    // deleteRecording, and dismissing clears that same flag to hide the dialog.
                    if( model.showDeleteRecordingConfirmationDialog.value) {
                        showConfirmDialog(onConfirm = { model.deleteRecording() }, onDismiss =  { model.showDeleteRecordingConfirmationDialog.value = false }, title = "Warning", message = "Are you sure to delete the existing sound", onCancel = {})
                    }
                }
            })
    }
}
