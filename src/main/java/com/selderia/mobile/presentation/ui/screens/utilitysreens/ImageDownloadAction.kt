/*
 * Implements a no-argument callback that hands an http or https image URL to the system
 * DownloadManager, which saves it into the public Downloads folder, and then shows a short toast;
 * any other URL, including null, does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.Toast

class ImageDownloadAction(private val context: Context, private val imageUrl: String?) : () -> Unit {
    override fun invoke() {
        if (checkIfUrlIsDownloadable()) {
            Log.d("DownloadImageCheck", " ${URLUtil.isHttpUrl(imageUrl)} || ${URLUtil.isHttpsUrl(imageUrl)}")
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(imageUrl))
            // The name is guessed from the URL alone, with no content disposition or MIME type,
            // and serves as both the notification title and the saved file's name.
            val fileName = URLUtil.guessFileName(imageUrl, "", null)

            request.setTitle(fileName)
            request.setDescription("Downloading Image please wait")
            // Copies any cookies that CookieManager holds for this URL onto the request.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(imageUrl))

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            downloadManager.enqueue(request)
            Toast.makeText(context, "Saving", Toast.LENGTH_SHORT).show()
        }
    }

    private fun checkIfUrlIsDownloadable() = (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(imageUrl))
}
