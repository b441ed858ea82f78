/*
 * Routes an attachment choice to one of three pickers: the system photo picker limited to images,
 * a camera-only capture flow with cropping, or a document picker limited to a fixed list of MIME
 * types. Each launcher comes from the caller, so the picked Uri or ActivityResult arrives in the
 * caller's registered callbacks, not here. Any other AttachmentType value does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.chat2.AttachmentType
import com.github.dhaval2404.imagepicker.ImagePicker

internal class AttachmentPickerHandler(
    private val imageFileLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val context: Context,
    private val allFileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val cameraImageActivity: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (AttachmentType) -> Unit {
    override fun invoke(type: AttachmentType) {
        when (type) {
            AttachmentType.IMAGE -> {
                imageFileLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
            }
            AttachmentType.CAMERA -> {
                // The context is cast to Activity, so this handler must be built with an Activity
                // context or the cast throws. The picker applies cropping, compression and a 1080
                // by 1080 size cap, then passes its intent to CameraIntentLauncher instead of
                // starting it itself.
                ImagePicker.with(context as Activity)
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .cameraOnly()
                    .createIntent(CameraIntentLauncher(cameraImageActivity))
            }
            AttachmentType.FILE -> {
                // The launcher takes the accepted MIME types as an array, so only files of these
                // types are requested.
                allFileLauncher.launch(
                    arrayOf(
                        "video/mp4",
                        "audio/mpeg",
                        "application/pdf",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "text/plain",
                        "application/zip",
                        "application/vnd.android.package-archive",
                    ),
                )
            }
            else -> {}
        }
    }
}
