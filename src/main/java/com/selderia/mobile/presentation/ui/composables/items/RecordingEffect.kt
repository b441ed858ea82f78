package com.selderia.mobile.presentation.ui.composables.items

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel

// Pointer input block: recording runs while the pointer is pressed.
internal class RecordingEffect(
    private val viewModel: PhoneChannelSettingsViewModel,
    private val context: Context,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        val onPress = RecordingStartAction(viewModel, context)
        scope.detectTapGestures(onPress = { onPress(this, it) })
    }
}
