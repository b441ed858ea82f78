/*
 * Implements a no-argument callback that writes the current bitmap into the MediaStore image
 * collection and opens a system share chooser for the returned content URI string, also leaving
 * that string in the shared reference for the caller.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ShareImageAction(
    private val imageSharePath: Ref.ObjectRef<String?>,
    private val context: Context,
    private val bitmap: MutableState<Bitmap?>
): Function0<Unit>{
    override fun invoke() {
        // get path
        imageSharePath.element = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            bitmap.value,
            "Shared Image Acme",
            null
        )

        //share image
        // check if image uri not null
        imageSharePath.element?.let { imagePath ->
            val shareIntent = Intent(Intent.ACTION_SEND)
            // insertImage returns null when the insert fails, so no chooser appears; otherwise the
            // returned string is parsed back into a Uri for EXTRA_STREAM.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath))
            shareIntent.type = "image/*"
            // Lets the chosen app read the shared content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(shareIntent, "Share image via..."))
        }
    }

}
