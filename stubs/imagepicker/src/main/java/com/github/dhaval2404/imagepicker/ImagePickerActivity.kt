// Stands in for the unserved library com.github.dhaval2404:imagepicker (not available to the build):
// a small working replacement with only the members the app calls. It must be declared in the app
// manifest: <activity android:name="com.github.dhaval2404.imagepicker.ImagePickerActivity" />.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Starts the platform camera or gallery picker, then scales the picked image to the requested
 * maximum width/height, compresses it as JPEG below the requested maximum size and returns the
 * saved file's Uri as the result Intent's data (RESULT_OK). Cancelling returns RESULT_CANCELED;
 * a failure returns ImagePicker.RESULT_ERROR with the message in "extra.error".
 */
class ImagePickerActivity : Activity() {

    private var provider = ImageProvider.GALLERY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provider = (intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_PROVIDER) as? ImageProvider)
            ?: ImageProvider.GALLERY
        if (savedInstanceState != null) return
        if (provider == ImageProvider.CAMERA) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        } else {
            val pick = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            val mimeTypes = intent.getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES)
            if (mimeTypes != null && mimeTypes.isNotEmpty()) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            startActivityForResult(pick, REQUEST_GALLERY)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        try {
            val bitmap: Bitmap? = if (requestCode == REQUEST_CAMERA) {
                @Suppress("DEPRECATION")
                data?.extras?.get("data") as? Bitmap
            } else {
                data?.data?.let { uri ->
                    contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                }
            }
            if (bitmap == null) {
                fail("No image was returned")
                return
            }
            val file = save(scale(bitmap))
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        } catch (e: Exception) {
            fail(e.message ?: e.toString())
            return
        }
        finish()
    }

    private fun fail(message: String) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, message))
        finish()
    }

    /** Scales the bitmap down, keeping its aspect ratio, so it fits the maximum width and height. */
    private fun scale(bitmap: Bitmap): Bitmap {
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        if (maxWidth <= 0 || maxHeight <= 0) return bitmap
        if (bitmap.width <= maxWidth && bitmap.height <= maxHeight) return bitmap
        val ratio = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val width = maxOf(1, (bitmap.width * ratio).toInt())
        val height = maxOf(1, (bitmap.height * ratio).toInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** Writes the bitmap as JPEG, lowering the quality until it is within the maximum size. */
    private fun save(bitmap: Bitmap): File {
        val maxSize = intent.getLongExtra(ImagePicker.EXTRA_IMAGE_MAX_SIZE, 0L)
        var quality = 100
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (maxSize > 0 && bytes.size > maxSize && quality > 0)
        val dir = File(cacheDir, "image_picker").apply { mkdirs() }
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        file.writeBytes(bytes)
        return file
    }

    private companion object {
        const val REQUEST_GALLERY = 4101
        const val REQUEST_CAMERA = 4102
    }
}
