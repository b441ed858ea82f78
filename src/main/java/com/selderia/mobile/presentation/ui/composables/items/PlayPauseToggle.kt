package com.selderia.mobile.presentation.ui.composables.items

import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel

internal class PlayPauseToggle(
    private val viewModel: PhoneChannelSettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        when {
            viewModel.isPlaying.value -> {
                viewModel.mediaPlayer.value!!.pause()
                viewModel.isPlaying.value = false
            }

            // Resume when playback was paused before reaching the end of the recording.
            viewModel.recordDuration.value != 0 &&
                    viewModel.mediaPlayer.value!!.currentPosition != viewModel.recordDuration.value -> {
                viewModel.mediaPlayer.value?.start()
                viewModel.isPlaying.value = true
            }

            viewModel.isFinished.value -> {
                viewModel.mediaPlayer.value!!.seekTo(0)
                viewModel.mediaPlayer.value?.start()
                viewModel.isPlaying.value = true
                viewModel.isFinished.value = false
            }

            else -> viewModel.prepareMediaPlayer()
        }
    }
}
