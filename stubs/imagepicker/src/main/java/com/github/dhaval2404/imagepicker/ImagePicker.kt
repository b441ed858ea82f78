// Stands in for the unserved library com.github.dhaval2404:imagepicker (not available to the build):
// a small working replacement with only the members the app calls. Picking is done with the
// platform's own intents (ACTION_GET_CONTENT for the gallery, ACTION_IMAGE_CAPTURE for the camera)
// by ImagePickerActivity, which scales and compresses the result and returns its file Uri as the
// result Intent's data. crop() is accepted but the platform offers no crop step, so no crop is made.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import com.github.dhaval2404.imagepicker.constant.ImageProvider

class ImagePicker {

    companion object {
        /** Result code of a pick that failed; the message is in the "extra.error" extra. */
        const val RESULT_ERROR = 64

        internal const val EXTRA_IMAGE_PROVIDER = "extra.image_provider"
        internal const val EXTRA_MIME_TYPES = "extra.mime_types"
        internal const val EXTRA_CROP = "extra.crop"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"
        internal const val EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size"
        internal const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var imageProvider = ImageProvider.BOTH
        private var crop = false
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxSize = 0L

        fun cameraOnly(): Builder {
            imageProvider = ImageProvider.CAMERA
            return this
        }

        fun galleryOnly(): Builder {
            imageProvider = ImageProvider.GALLERY
            return this
        }

        fun crop(): Builder {
            crop = true
            return this
        }

        /** Largest size of the result in kilobytes. */
        fun compress(maxSize: Int): Builder {
            this.maxSize = maxSize * 1024L
            return this
        }

        /** Largest width and height of the result in pixels; a larger image is scaled down. */
        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        /**
         * Builds the Intent that starts ImagePickerActivity and hands it to onResult. With BOTH
         * providers a dialog asks for camera or gallery first; dismissing it gives no Intent.
         */
        fun createIntent(onResult: (Intent) -> Unit) {
            if (imageProvider == ImageProvider.BOTH) {
                AlertDialog.Builder(activity)
                    .setItems(arrayOf("Camera", "Gallery")) { _, which ->
                        imageProvider = if (which == 0) ImageProvider.CAMERA else ImageProvider.GALLERY
                        onResult(intent())
                    }
                    .show()
            } else {
                onResult(intent())
            }
        }

        private fun intent(): Intent {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_IMAGE_PROVIDER, imageProvider)
            bundle.putBoolean(EXTRA_CROP, crop)
            bundle.putInt(EXTRA_MAX_WIDTH, maxWidth)
            bundle.putInt(EXTRA_MAX_HEIGHT, maxHeight)
            bundle.putLong(EXTRA_IMAGE_MAX_SIZE, maxSize)
            return Intent(activity, ImagePickerActivity::class.java).putExtras(bundle)
        }
    }
}
