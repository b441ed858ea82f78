package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
internal class SeekPositionChange(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val position: MutableState<Float>,
) : (Number) -> Unit {
    override fun invoke(float: Number) {
        val seek = float.toFloat()
        if (viewModel.mediaPlayer.value != null) {
            position.value = seek
            viewModel.mediaPlayer.value!!.seekTo(seek.toInt())
        }
    }
}
