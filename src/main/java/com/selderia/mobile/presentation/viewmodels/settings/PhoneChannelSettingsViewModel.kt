/*
 * This view model runs a dialog where a phone channel's custom greeting or voicemail audio is
 * recorded or picked, played back, uploaded and deleted. One MediaPlayer built at construction is
 * reused for every playback: prepareMediaPlayer resets it and chooses a source, and its listeners
 * update the Compose state flags the UI reads. Recordings go through MediaRecorder into a temp
 * file held in currentOutput, and uploads and deletes run through
 * PhoneChannelRepository.safeApiCall in viewModelScope, reporting the resulting file URL on
 * eventFlow. customMessage selects whether greeting or voicemail is the target, so
 * openRecordDialog has to set it before the other actions run. onCleared releases the player.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsScreen
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.model.ChannelDto
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.PhoneChannelRepository
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import com.selderia.mobile.utils.FileUtils
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

/**
 * The base class receives the two analytics use cases together with PHONE_CHANNEL_SCREEN, which
 * ties enter and leave events to this screen.
 */
class PhoneChannelSettingsViewModel(
    private val phoneChannelRepository: PhoneChannelRepository,
    private val fileUtils: FileUtils,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(
    iPostEnterViewEventUseCase,
    iPostLeaveEventUseCase,
    AnalyticsScreen.PHONE_CHANNEL_SCREEN
) {
    /**
     * The flow has no replay, so a URL event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val _eventFlow = MutableSharedFlow<ExternalLinkEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * The listener lambdas refer to state properties declared further down, which works because
     * they fire only after prepareAsync, and by then construction has finished.
     */
    val mediaPlayer: MutableState<MediaPlayer?> = mutableStateOf<MediaPlayer?>(null).also { statePlayer ->
        val player = MediaPlayer()
        player.setOnPreparedListener {
            // MediaPlayer reports duration in milliseconds, so a 12.5 second clip stores 12500
            // here.
            recordDuration.value = mediaPlayer.value?.duration!!
            isPlaying.value = true
            it.start()
            isLoading.value = false
        }
        player.setOnCompletionListener {
            isPlaying.value = false
            isFinished.value = true
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener and isFinished stays unchanged.
        player.setOnErrorListener { _, _, _ ->
            isPlaying.value = false
            isLoading.value = false
            true
        }
        statePlayer.value = player
    }
    val voiceRecordDialogState = mutableStateOf(VoiceRecordDialogState.RECORD)
    val isRecording = mutableStateOf(false)
    val isPlaying = mutableStateOf(false)
    /**
     * While true, prepareMediaPlayer skips the remote URLs and saved paths and can play only
     * currentOutput, the new local recording.
     */
    val beenReset = mutableStateOf(false)
    val isSaved = mutableStateOf(false)
    /**
     * Holds the local path of the last uploaded voicemail file and serves as a playback fallback
     * when no remote URL is set; greetingIsSaved does the same for greetings.
     */
    val voiceMailIsSaved = mutableStateOf("")
    val greetingIsSaved = mutableStateOf("")
    val openDialogRecording = mutableStateOf(false)
    val currentGreetingUrl = mutableStateOf("")
    val currentVoicemailUrl = mutableStateOf("")
    private val currentChannel = mutableStateOf<ChannelDto?>(null)
    val customMessage = mutableStateOf(CustomMessageType.GREETING)
    val recordDuration = mutableStateOf(0)
    val isLoading = mutableStateOf(false)
    /**
     * The local file that is played or uploaded, set by startRecording or onAttachmentSelected and
     * cleared by the reset and delete paths.
     */
    var currentOutput: File? = null
        private set
    var recorder: MediaRecorder? = null
        private set
    val isFinished = mutableStateOf(false)
    val showDeleteRecordingConfirmationDialog = mutableStateOf(false)

    /**
     * An empty string means no remote file exists, so for GREETING with currentGreetingUrl "" the
     * result is false and the dialog opens in RECORD state.
     */
    fun hasCustomMessageUrl(): Boolean {
        when (customMessage.value) {
            CustomMessageType.GREETING -> if (currentGreetingUrl.value == "") return false
            CustomMessageType.VOICE_MAIL -> if (currentVoicemailUrl.value == "") return false
        }
        return true
    }

    /**
     * A null channel changes nothing but currentChannel, while null URL fields on a channel become
     * "" so the emptiness checks elsewhere keep working.
     */
    fun setCurrentChannel(channelDto: ChannelDto?) {
        currentChannel.value = channelDto
        currentChannel.value?.let {
            currentGreetingUrl.value = it.incomingCustomMessage ?: ""
            currentVoicemailUrl.value = it.customVoiceMail ?: ""
        }
    }
    /**
     * The when branches are tried in order and the first match wins: remote voicemail URL, remote
     * greeting URL, saved voicemail path, saved greeting path, then currentOutput. For example,
     * with VOICE_MAIL selected, beenReset false, an empty voicemail URL and voiceMailIsSaved
     * holding a cache path, the third branch plays that path.
     */
    fun prepareMediaPlayer() {
        isLoading.value = true
        // reset puts the player back into the idle state, which setDataSource requires before a
        // new source can be set.
        mediaPlayer.value?.reset()
        mediaPlayer.value.also { player ->
            try {
            when {
                currentVoicemailUrl.value != "" && !beenReset.value && customMessage.value == CustomMessageType.VOICE_MAIL -> {
                    player?.setDataSource(currentVoicemailUrl.value)
                    // prepareAsync returns at once, and the prepared listener later records the
                    // duration, starts playback and clears isLoading.
                    player?.prepareAsync()
                }
                currentGreetingUrl.value != "" && !beenReset.value && customMessage.value == CustomMessageType.GREETING -> {
                    player?.setDataSource(currentGreetingUrl.value)
                    player?.prepareAsync()
                }
                voiceMailIsSaved.value != "" && !beenReset.value && customMessage.value == CustomMessageType.VOICE_MAIL -> {
                    player?.setDataSource(voiceMailIsSaved.value)
                    player?.prepareAsync()
                }
                greetingIsSaved.value != "" && !beenReset.value && customMessage.value == CustomMessageType.GREETING -> {
                    player?.setDataSource(greetingIsSaved.value)
                    player?.prepareAsync()
                }
                currentOutput != null -> {
                    player?.setDataSource(currentOutput!!.path)
                    player?.prepareAsync()
                }
            }
            } catch (e: Exception) {
                isLoading.value = false
            }
        }
    }

    /**
     * stop throws if the recorder never started or captured no data, and swallowing that lets
     * release and the file deletion still run. Setting beenReset means the next playback can use
     * only a new recording.
     */
    fun resetRecording() {
        try {
            recorder?.stop()
        } catch (e: Exception) {
        }
        recorder?.release()
        currentOutput?.delete()
        currentOutput = null
        isPlaying.value = false
        mediaPlayer.value?.reset()
        recorder = null
        beenReset.value = true
        recordDuration.value = 0
    }

    /**
     * Unlike resetRecording, this method neither stops nor releases the recorder, deletes no file,
     * and clears beenReset so remote and saved sources become playable again.
     */
    fun resetState() {
        currentOutput = null
        isPlaying.value = false
        mediaPlayer.value?.reset()
        recorder = null
        beenReset.value = false
        recordDuration.value = 0
    }

    fun clearOutput() {
        currentOutput = null
    }

    fun clearRecorder() {
        recorder = null
    }

    /**
     * The type is assigned first because hasCustomMessageUrl reads customMessage to decide the
     * dialog state.
     */
    fun openRecordDialog(recordType: CustomMessageType) {
        customMessage.value = recordType
        if (hasCustomMessageUrl()) {
            voiceRecordDialogState.value = VoiceRecordDialogState.PLAY_REMOTE_FILE
        } else {
            voiceRecordDialogState.value = VoiceRecordDialogState.RECORD
        }
        openDialogRecording.value = true
    }

    /**
     * Nothing happens without a channel id. Without a local file, isSaved becomes true with no
     * network call, and with a file the upload runs in viewModelScope.
     */
    fun uploadVoicemailOrGreetingRecording(context: Context) {
        val channelId = currentChannel.value?.channelId
        if (channelId != null) {
            if (currentOutput != null) {

                viewModelScope.launch {
                    // An existing remote recording is removed before the new one is uploaded
                    val deleteResult = if (customMessage.value == CustomMessageType.VOICE_MAIL && currentVoicemailUrl.value != "") {
                        phoneChannelRepository.safeApiCall {
                            phoneChannelRepository.deleteVoicemailOrGreetingAction(
                                channelId,
                                customMessage.value.value
                            )
                        }
                    } else if (customMessage.value == CustomMessageType.GREETING && currentGreetingUrl.value != "") {
                        phoneChannelRepository.safeApiCall {
                            phoneChannelRepository.deleteVoicemailOrGreetingAction(
                                channelId,
                                customMessage.value.value
                            )
                        }
                    } else null

                    // isLoading is set only after any delete call has returned, right before the
                    // upload request.
                    isLoading.value = true
                    val updateVoiceMailResult =
                        phoneChannelRepository.safeApiCall {
                            phoneChannelRepository.updateVoicemailOrGreeting(
                                currentOutput!!,
                                customMessage.value.value,
                                channelId
                            )
                        }
                    // On failure the loading flag is cleared, and the URL is emptied if the old
                    // recording was deleted. currentOutput is kept so the same file can be
                    // uploaded again.
                    if (updateVoiceMailResult is Result.Success) {
                        // A voicemail result is emitted as ShowUrl and a greeting result as
                        // OpenUrl, each carrying the new file URL or "" when the response holds
                        // none.
                        if (customMessage.value == CustomMessageType.VOICE_MAIL) {
                            voiceMailIsSaved.value = currentOutput?.path ?: ""
                            currentVoicemailUrl.value = updateVoiceMailResult.value.results?.fileUrl ?: ""
                            _eventFlow.emit(
                                ExternalLinkEvent.ShowUrl(
                                    updateVoiceMailResult.value.results?.fileUrl
                                        ?: ""
                                )
                            )
                        } else {
                            greetingIsSaved.value = currentOutput?.path ?: ""
                            currentGreetingUrl.value = updateVoiceMailResult.value.results?.fileUrl ?: ""
                            _eventFlow.emit(
                                ExternalLinkEvent.OpenUrl(
                                    updateVoiceMailResult.value.results?.fileUrl
                                        ?: ""
                                )
                            )
                        }
                        isSaved.value = true
                        isLoading.value = false
                        // After a successful upload the dialog switches to playing the remote
                        // file.
                        voiceRecordDialogState.value = VoiceRecordDialogState.PLAY_REMOTE_FILE
                    } else if (updateVoiceMailResult is Result.Failure) {
                        if (deleteResult is Result.Success) {
                            if (customMessage.value == CustomMessageType.VOICE_MAIL) currentVoicemailUrl.value = "" else currentGreetingUrl.value = ""
                        }
                        isLoading.value = false
                    }
                }
            } else {
                isSaved.value = true
            }
        }
    }

    /**
     * The picked content is resolved to a File through fileUtils, and the dialog moves to local
     * playback of it.
     */
    fun onAttachmentSelected(uri: Uri) {
        currentOutput = fileUtils.getFile(uri)
        Log.d("addAttachment", currentOutput.toString())
        voiceRecordDialogState.value = VoiceRecordDialogState.PLAY_LOCAL_FILE
    }

    /**
     * The temp file is created in cacheDir before the permission check, so it exists even if
     * recording never starts. Its prefix comes from customMessage.value.value.
     */
    fun startRecording(context: Context) {
        currentOutput = File.createTempFile(
            customMessage.value.value, ".mp3",
            context.cacheDir
        )

        val permissionCheck = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        )

        // Without RECORD_AUDIO the recorder stays null, the apply block below is skipped and
        // isRecording keeps its value.
        recorder = if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.d("recording", "not granted")
            null
        } else {
            Log.d("recording", "permission granted")
            MediaRecorder()
        }

        recorder?.apply {
            try {

                // MediaRecorder requires this order: audio source, then output format, then
                // encoder, with prepare coming last. The settings give mono AAC at 8000 Hz and
                // 32000 bit/s in an MPEG-4 container, even though the file name ends in .mp3.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(1)
                setAudioSamplingRate(8000)
                setAudioEncodingBitRate(32000)
                // The File overload of setOutputFile exists only from API 26, so older devices get
                // the path string instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setOutputFile(currentOutput)
                } else {
                    setOutputFile(currentOutput?.absolutePath)
                }
                prepare()
                start()
                isRecording.value = true
            } catch (e: Exception) {
                isRecording.value = false
            }
        }
    }

    /**
     * Deletes the remote file for the current type. On success the local file, player and recorder
     * are reset, the dialog closes, the stored URL is emptied and an empty URL event is emitted.
     * On failure only isLoading is cleared.
     */
    fun deleteVoicemailOrGreetingRecording() {
        currentChannel.value?.let { channel ->
            channel.channelId?.let { channelId ->
                viewModelScope.launch {
                    isLoading.value = true
                    showDeleteRecordingConfirmationDialog.value = false
                    val deleteRecordingResult = phoneChannelRepository.safeApiCall {
                        phoneChannelRepository.deleteVoicemailOrGreetingAction(
                            channelId, customMessage.value.value,
                        )
                    }
                    isLoading.value = false
                    deleteRecordingResult.handle(onSuccess = {

                        currentOutput?.delete()
                        clearOutput()
                        isPlaying.value = false
                        mediaPlayer.value?.reset()
                        clearRecorder()
                        beenReset.value = true
                        recordDuration.value = 0
                        openDialogRecording.value = false

                        when (customMessage.value) {
                            CustomMessageType.GREETING -> {
                                currentGreetingUrl.value = ""
                                // The emit runs as a child coroutine of the outer launch, so it is
                                // cancelled along with viewModelScope.
                                launch {
                                    _eventFlow.emit(ExternalLinkEvent.OpenUrl(""))
                                }
                            }

                            else -> {
                                currentVoicemailUrl.value = ""
                                launch {
                                    _eventFlow.emit(ExternalLinkEvent.ShowUrl(""))
                                }
                            }
                        }
                    }, onFailure = {})
                }
            }
        }
    }

    /**
     * resetRecording sets beenReset to true and this line clears it again, so a reopened dialog
     * can again play remote or saved audio.
     */
    fun reset() {
        resetRecording()
        openDialogRecording.value = false
        beenReset.value = false
        isFinished.value = false
    }

    /** True while a running recording is being stopped (StopRecording). */
    val isStoppingRecording = mutableStateOf(false)

    /** Stops the running recording; the dialog then plays the local file. */
    fun stopRecording() {
        // The stop runs inside viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { StopRecording(this@PhoneChannelSettingsViewModel)() }
    }

    fun deleteRecording() = deleteVoicemailOrGreetingRecording()

    /** Saves the recorded (or picked) file as the channel's greeting or voicemail. */
    fun saveRecording(context: Context) = uploadVoicemailOrGreetingRecording(context)

    /**
     * uploadRecording and saveRecording both delegate to the same upload method.
     */
    fun uploadRecording(context: Context) = uploadVoicemailOrGreetingRecording(context)

    /**
     * Releasing the player frees its native resources. Nulling the state afterwards turns later
     * player calls made through ?. into no-ops.
     */
    override fun onCleared() {
        mediaPlayer.value?.release()
        mediaPlayer.value = null
        super.onCleared()
    }
}
