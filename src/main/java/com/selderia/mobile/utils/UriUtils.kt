package com.selderia.mobile.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** Facts about content picked by the user. */
object UriUtils {
    /** The display name of the content ("" when unknown). */
    fun getDisplayName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } ?: ""
}
