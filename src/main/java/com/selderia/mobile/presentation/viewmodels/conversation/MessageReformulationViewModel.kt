/*
 * Holds Compose state for the message reformulation UI: the current reformulation result, which
 * starts as Loading, and whether the reformulated-message popup is shown, which starts hidden. The
 * character and tone settings flows come straight from the repository passed in as
 * deviceSettingsRepository.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageWithSettingsUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import api.ReformulatedMessage
import repositories.RepositoryProvider

class MessageReformulationViewModel(
    internal val reformulateMessageUseCase: ReformulateMessageWithSettingsUseCase,
    internal val deviceSettingsRepository: RepositoryProvider,
) : ViewModel() {
    private val _reformulateMessage = mutableStateOf<UiResult<ReformulatedMessage>>(UiResult.Loading)
    private val _showReformulatedMessagePopup = mutableStateOf(false)
    val reformulationCharacterFlow = deviceSettingsRepository.reformulationCharacterFlow
    val reformulationToneFlow = deviceSettingsRepository.reformulationToneFlow

    /**
     * Exposed as MutableState, so callers can write the result as well as read it.
     */
    val reformulateMessage: MutableState<UiResult<ReformulatedMessage>>
        get() = _reformulateMessage

    val showReformulatedMessagePopup: MutableState<Boolean>
        get() = _showReformulatedMessagePopup

    /**
     * Only closes the popup; the stored reformulation result stays as it is.
     */
    fun hideReformulatedMessagePopup() {
        _showReformulatedMessagePopup.value = false
    }
}
