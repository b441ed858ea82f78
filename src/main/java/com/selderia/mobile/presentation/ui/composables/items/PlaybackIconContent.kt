package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import androidx.compose.material.CircularProgressIndicator

internal class PlaybackIconContent(
    private val viewModel: PhoneChannelSettingsViewModel,
) {
    @Composable
    operator fun invoke() {
        if (viewModel.isLoading.value) {
            CircularProgressIndicator(Modifier.size(32.dp))
        } else {
            Icon(
                painterResource(
                    when {
                        viewModel.isPlaying.value &&
                                viewModel.mediaPlayer.value!!.currentPosition != viewModel.recordDuration.value -> R.drawable.ic_pause

                        else -> R.drawable.ic_play
                    }
                ),
                "image",
                Modifier.fillMaxSize(),
                Color.Unspecified
            )
        }
    }
}
