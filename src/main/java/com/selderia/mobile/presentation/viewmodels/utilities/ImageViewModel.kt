package com.selderia.mobile.presentation.viewmodels.utilities

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Runs on the main thread by default; the SupervisorJob stops one failed child from cancelling the
 * others.
 */
class ImageViewModel(private val applicationContext: Context) : ViewModel(), CoroutineScope {

    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var imagesLiveData = MutableLiveData<List<Uri>>()

    val imagesLiveDataOf: MutableLiveData<List<Uri>>
        get() {
            return imagesLiveData
        }

    /**
     * Returns at most 10 file URIs, newest first by date taken. It blocks on the query, so call it
     * off the main thread.
     */
    fun getAllImages(): java.util.ArrayList<Uri> {
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val images = ArrayList<Uri>()

        // columns to read: file path and bucket name
        val colomn = arrayOf(
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )

        val cr: ContentResolver = applicationContext.contentResolver

        // query to get all images, newest first
        val cursor: Cursor? =
            cr.query(uri, colomn, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")

        // Throws if the query returned null. Also throws if the DATA column is absent. The cursor is
        // closed when the block ends, also on a throw.
        cursor!!.use {
            val cdata: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

            val cfolder: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

            // number of images to be loaded onto screen
            val maxImg = 10

            // loop to retrieve images one by one and add to the list of images
            while (cursor.moveToNext() && images.size < maxImg) {
                val pathofAllImages = cursor.getString(cdata)

                // file uri of the image
                images.add(Uri.fromFile(File(pathofAllImages)))
            }
        }
        return images
    }

}
