package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
import android.os.CountDownTimer
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
// Copies the player position into the state every 100 ms while playing.
internal class PositionTimer(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val position: MutableState<Float>,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 100) {
    override fun onTick(millisUntilFinished: Long) {
        if (viewModel.isPlaying.value) {
            position.value = viewModel.mediaPlayer.value!!.currentPosition.toFloat()
            if (viewModel.mediaPlayer.value!!.currentPosition == viewModel.recordDuration.value) {
                viewModel.isPlaying.value = false
            }
        }
    }

    override fun onFinish() = Unit
}
