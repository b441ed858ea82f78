/*
 * Holds the Compose state for the ringtone settings screen: the ringtone being previewed, its
 * title, whether it is playing, and the saved ringtone URI. On creation it collects the
 * repository's ringtone URI flow into the URI state, and a private handler logs any collection
 * error. Selecting a new ringtone stops the current preview first.
 */
package com.selderia.mobile.presentation.viewmodels.settings.general

import android.media.Ringtone
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import repositories.RepositoryProvider

@HiltViewModel
class RingtoneSettingsViewModel @Inject constructor(
    internal val deviceSettingsRepository: RepositoryProvider
) : ViewModel() {
    // Temp ringtone to play for selection
    private val _selectedRingtoneTitle = mutableStateOf("")
    val selectedRingtoneTitle = _selectedRingtoneTitle

    fun setSelectedRingtoneTitle(title: String) {
        _selectedRingtoneTitle.value = title
    }

    private var _selectedRingtone = mutableStateOf<Ringtone?>(null)
    val selectedRingtone = _selectedRingtone

    /**
     * Stops the current preview before replacing it, so the old ringtone is not left playing after
     * its reference is dropped.
     */
    fun setSelectedRingtone(ringtone: Ringtone?) {
        stopRingtone()
        _selectedRingtone.value = ringtone
    }

    /**
     * Does nothing when no ringtone is selected or it is not playing, and clears the playing flag
     * only when a stop actually happens.
     */
    fun stopRingtone() {
        val currentSelectedRingtone = selectedRingtone.value
        if (currentSelectedRingtone != null && currentSelectedRingtone.isPlaying) {
            currentSelectedRingtone.stop()
            _isRingtonePlaying.value = false
        }
    }

    // Selected ringtone uri to save
    private var _selectedRingtoneUri = mutableStateOf<Uri?>(null)
    val selectedRingtoneUriState = _selectedRingtoneUri

    // Ringtone playback to preview
    private val _isRingtonePlaying = mutableStateOf(false)
    val isRingtonePlaying = _isRingtonePlaying

    fun setRingtonePlaying(isPlaying: Boolean) {
        _isRingtonePlaying.value = isPlaying
    }

    init {
        // Collect any changes for the ringtone URI and display
        viewModelScope.launch(RingtoneUriExceptionHandler(CoroutineExceptionHandler)) {
            deviceSettingsRepository.getRingtoneUriFlow()
                .collect { savedRingtoneUri ->
                    _selectedRingtoneUri.value = savedRingtoneUri
                }
        }
    }

    /**
     * The key it is given decides which slot of the coroutine context this element fills.
     */
    private class RingtoneUriExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("RingtoneSettingsViewModel", "CollectCallsRingtoneUriFlow: CoroutineExceptionHandler", exception)
        }
    }
}
