package com.selderia.mobile.presentation.ui.composables.items

import A.G0_2
import a0.f_2
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import f0.v_2
import K.p1_2
import K.p2_2
import x0.c_2

internal class PlaybackIconContent(
    private val viewModel: PhoneChannelSettingsViewModel,
) {
    @Composable
    operator fun invoke() {
        if (viewModel.isLoading.value) {
            p2_2.a(G0_2.n(f_2.a_2.u, 32))
        } else {
            p1_2.b(
                c_2.b(
                    when {
                        viewModel.isPlaying.value &&
                                viewModel.mediaPlayer.value!!.currentPosition != viewModel.recordDuration.value -> R.drawable.ic_pause

                        else -> R.drawable.ic_question
                    }
                ),
                "image",
                G0_2.g(f_2.a_2.u),
                v_2.k
            )
        }
    }
}
