/*
 * Starts a camera capture through the image picker when invoked as a click callback, then closes
 * the conversation's bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import imagepicker.ImagePickerBuilder
import imagepicker.ImageProviderType
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

internal class LaunchCameraAction(
    private val context: Context,
    private val conversationViewModel: ConversationViewModel,
    private val startForResult: ActivityResultLauncher<Intent>
) : () -> Unit {
    override fun invoke() {
        // The cast throws if context is not an Activity; when it succeeds, context is smart-cast
        // so the builder receives an Activity.
        context as Activity
        ImagePickerBuilder(context).apply {
            crop = true
            setImageMaxSizeKb(2048)
            maxWidth = 720
            maxHeight = 1024
            imageProvider = ImageProviderType.CAMERA
            this.pickImage({ intent ->
                startForResult.launch(intent)
            })
        }
        // Runs as soon as pickImage returns, without waiting for any result delivered to
        // startForResult.
        conversationViewModel.dismissBottomSheet()
    }
}
