/*
 * Maps the phone-channel settings screen's names onto ChannelDto accessors, the states and calls
 * of PhoneChannelSettingsViewModel and ChannelsViewModel, and the shared dialogs. The state
 * properties return the view model's own MutableState objects, so the screen reads and writes them
 * directly. The dialog wrappers only rename parameters. Several names share one state: the current
 * and upload URLs are the same object for voicemail, and likewise for the greeting.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.ChannelDto
import com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog
import com.selderia.mobile.presentation.ui.composables.items.CallForwardingDialog
import com.selderia.mobile.presentation.ui.composables.items.ChannelNameDialog
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.CustomMessageType
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel

/*
 * The names the phone-channel screen reads, joined to the members that hold them.
 */

/** The channel's custom voicemail message URL. */
internal var ChannelDto.voicemailUrl: String?
    get() = getCustomVoiceMail()
    set(value) = setCustomVoiceMail(value)

/** The channel's incoming greeting message URL. */
internal var ChannelDto.greetingUrl: String?
    get() = getIncomingCustomMessage()
    set(value) = setIncomingCustomMessage(value)

/**
 * This is the same currentVoicemailUrl that voicemailUploadUrl returns, so a write through either
 * name shows in both.
 */
internal val PhoneChannelSettingsViewModel.voicemailUrl: MutableState<String>
    get() = currentVoicemailUrl
/**
 * This is the same currentGreetingUrl that greetingUploadUrl returns, so the two names never
 * differ.
 */
internal val PhoneChannelSettingsViewModel.greetingUrl: MutableState<String>
    get() = currentGreetingUrl
/** Raised when an upload of a recording or picked file has been saved. */
internal val PhoneChannelSettingsViewModel.uploadFinished: MutableState<Boolean>
    get() = isSaved
/**
 * Holds which kind of custom message the screen is working on; the value is the view model's
 * CustomMessageType state.
 */
internal val PhoneChannelSettingsViewModel.customMessageType: MutableState<CustomMessageType>
    get() = customMessage
internal val PhoneChannelSettingsViewModel.voicemailUploadUrl: MutableState<String>
    get() = currentVoicemailUrl
internal val PhoneChannelSettingsViewModel.greetingUploadUrl: MutableState<String>
    get() = currentGreetingUrl
/**
 * Forwards to deleteVoicemailOrGreetingRecording; the call takes no argument, so which recording
 * goes is decided inside the view model.
 */
internal fun PhoneChannelSettingsViewModel.deleteRecording() = deleteVoicemailOrGreetingRecording()

/**
 * The channel's recording switch, backed by the view model's record state.
 */
internal val ChannelsViewModel.recordingEnabled: MutableState<Boolean>
    get() = record
/**
 * Flips the state through toggleRecord instead of setting a given value, so callers must not pass
 * in a desired state.
 */
internal fun ChannelsViewModel.toggleRecording() = toggleRecord()
/**
 * Each of these setters forwards one value to the ChannelsViewModel method of the matching
 * purpose, with no checks here.
 */
internal fun ChannelsViewModel.updateVoicemail(newVoiceMail: String) = updateVoiceMail(newVoiceMail)
internal fun ChannelsViewModel.setChannelNameCurrentChannel(newName: String) = updateChannelName(newName)
internal fun ChannelsViewModel.setForwardingActive(active: Boolean) = updateCallForwarding(active)
internal fun ChannelsViewModel.setForwardNumberCurrentChannel(newNumber: String) = updateForwardNumber(newNumber)
/**
 * The flag the forwarding dialog shows as a number error; it is the view model's submissionError
 * state.
 */
internal val ChannelsViewModel.forwardNumberError: MutableState<Boolean>
    get() = submissionError

/**
 * This wrapper has the same name as the imported dialog. Its body uses the imported dialog's
 * parameter names (channelName and others), so the call resolves to the imported dialog rather
 * than back to this one.
 */
@Composable
internal fun ChannelNameDialog(
    openDialog: MutableState<Boolean>,
    currentName: String,
    onNameChange: (String) -> Unit,
    onSave: () -> Unit,
) = ChannelNameDialog(
    openDialog = openDialog,
    channelName = currentName,
    setChannelNameCurrentChannel = onNameChange,
    updateUserChannel = onSave,
)

/**
 * Like ChannelNameDialog, the inner call uses the imported dialog's parameter names, so it
 * resolves there; the states are passed on as the same objects, so the dialog edits the caller's
 * state.
 */
@Composable
internal fun CallForwardingDialog(
    openDialog: MutableState<Boolean>,
    isActive: MutableState<Boolean>,
    onActiveChange: (Boolean) -> Unit,
    forwardNumber: MutableState<String>,
    onNumberChange: (String) -> Unit,
    forwardNumberError: MutableState<Boolean>,
    onSave: () -> Unit,
) = CallForwardingDialog(
    openDialog = openDialog,
    callForwardingActive = isActive,
    setForwardingActive = onActiveChange,
    submissionError = forwardNumberError,
    setForwardNumberCurrentChannel = onNumberChange,
    forwardNumber = forwardNumber,
    forwardSubmissionCheck = onSave,
)

/** Confirm dialog under the names onConfirm / message / onCancel. */
@Composable
internal fun showConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String,
    message: String,
    onCancel: () -> Unit,
) = ConfirmDialog(
    onDismiss = onDismiss,
    title = title,
    phrase = message,
    positiveText = "Confirm",
    negativeText = "Cancel",
    positiveAction = onConfirm,
    negativeAction = onCancel,
)
