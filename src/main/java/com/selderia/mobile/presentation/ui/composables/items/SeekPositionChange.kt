package com.selderia.mobile.presentation.ui.composables.items

import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import O.i0_2

internal class SeekPositionChange(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val position: i0_2<Float>,
) : (Number) -> Unit {
    override fun invoke(float: Number) {
        val seek = float.toFloat()
        if (viewModel.mediaPlayer.value != null) {
            position.value = seek
            viewModel.mediaPlayer.value!!.seekTo(seek.toInt())
        }
    }
}
