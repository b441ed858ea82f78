/*
 * Mirrors the current user's five notification switches as Compose state and saves them to the
 * server whenever one changes. The init block seeds the switches once from the first current-user
 * value; if that value is null they stay false. Each setter changes its own flag, then
 * updateSettings sends all five together. The outcome goes out on eventFlow as Saved or Error.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import app.analytics.AnalyticsScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.data.repositories.NotificationsRepository
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repositories.ServiceRepository
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

class NotificationSettingsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val IUserRepository: ServiceRepository,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.NOTIFICATION_SETTINGS) {
    /**
     * No replay or buffer is configured, so an event emitted while nothing collects eventFlow is
     * dropped.
     */
    private val eventChannel = MutableSharedFlow<NotificationSettingsEvent>()
    val eventFlow: SharedFlow<NotificationSettingsEvent> = eventChannel.asSharedFlow()
    private val _isCommentEnable = mutableStateOf(false)
    /**
     * Exposed as MutableState, so a direct write changes the switch without saving; only the
     * setters save.
     */
    val isCommentEnable: MutableState<Boolean> get() = _isCommentEnable
    private val _isLoading = mutableStateOf(false)
    val isLoading: MutableState<Boolean> get() = _isLoading
    private val _isMissedCallEnable = mutableStateOf(false)
    val isMissedCallEnable: MutableState<Boolean> get() = _isMissedCallEnable
    private val _isTaskEnable = mutableStateOf(false)
    val isTaskEnable: MutableState<Boolean> get() = _isTaskEnable
    private val _isTranscriptionEnable = mutableStateOf(false)
    val isTranscriptionEnable: MutableState<Boolean> get() = _isTranscriptionEnable
    private val _isVoiceEmailEnable = mutableStateOf(false)
    val isVoiceEmailEnable: MutableState<Boolean> get() = _isVoiceEmailEnable

    init {
        viewModelScope.launch {
            // first() takes a single snapshot, so later changes to the user do not update the
            // switches.
            IUserRepository.observeCurrentUser().first()?.let { user ->
                _isMissedCallEnable.value = user.notificationsSettings.missedCallEnabled
                _isTaskEnable.value = user.notificationsSettings.taskEnabled
                _isCommentEnable.value = user.notificationsSettings.commentEnabled
                _isTranscriptionEnable.value = user.notificationsSettings.transcriptionEnabled
                _isVoiceEmailEnable.value = user.notificationsSettings.voiceEmailEnabled
            }
        }
    }

    /**
     * Each setter writes its flag before the save so updateSettings reads the new value; for
     * example, turning comments off sends commentEnabled=false with the other four unchanged.
     */
    fun setCommentEnable(value: Boolean) {
        _isCommentEnable.value = value
        updateSettings()
    }

    fun setMissedCallEnable(value: Boolean) {
        _isMissedCallEnable.value = value
        updateSettings()
    }

    fun setTaskEnable(value: Boolean) {
        _isTaskEnable.value = value
        updateSettings()
    }

    fun setTranscriptionEnable(value: Boolean) {
        _isTranscriptionEnable.value = value
        updateSettings()
    }

    fun setVoiceEmailEnable(value: Boolean) {
        _isVoiceEmailEnable.value = value
        updateSettings()
    }

    /**
     * Sends the complete set every time, not just the changed flag; on failure the local flags
     * keep their new values and nothing is rolled back.
     */
    fun updateSettings() {
        viewModelScope.launch {
            val newResult = BaseRepository.safeApiCall {
                // For example, transcription on with voice email off sends
                // transcriptionEnabled=false, but _isTranscriptionEnable stays true locally, so
                // re-enabling voice email later sends true again.
                notificationsRepository.updateNotificationsSettings(
                    missedCallEnabled = _isMissedCallEnable.value,
                    voiceEmailEnabled = _isVoiceEmailEnable.value,
                    // Transcription only counts as enabled while voice email is enabled too
                    transcriptionEnabled = _isTranscriptionEnable.value && _isVoiceEmailEnable.value,
                    commentEnabled = _isCommentEnable.value,
                    taskEnabled = _isTaskEnable.value
                )
            }
            // The Error message is errorBody converted to text with toString().
            when (newResult) {
                is Result.Failure -> eventChannel.emit(NotificationSettingsEvent.Error(newResult.errorBody.toString()))
                is Result.Success -> {
                    // The user refresh runs in its own coroutine, so Saved is emitted without
                    // waiting for it.
                    viewModelScope.launch {
                        IUserRepository.fetchCurrentUser()
                    }
                    eventChannel.emit(NotificationSettingsEvent.Saved)
                }
            }
        }
    }
}
