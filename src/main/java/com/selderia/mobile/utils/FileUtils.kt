/*
 * Turns picked content into local files and upload bodies. getFile resolves a file uri or copies
 * other content into the cache. The MIME helpers try the resolver, then the file extension, then
 * application/octet-stream, and createRequestBody combines the file and its type into an upload
 * body. The companion holds the helpers that take a Context, including getFileName, which getFile
 * uses to name the cached copy.
 */
package com.selderia.mobile.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Turns content picked by the user (a content:// or file:// uri) into files and request bodies
 * for uploads.
 */
class FileUtils(private val context: Context) {

    /**
     * The file behind [uri]: a file uri is used as it is; other content is copied into the app's
     * cache under its display name.
     */
    fun getFile(uri: Uri): File {
        // A file uri already names a local file, so no copy is made; a file uri without a path
        // fails requireNotNull.
        if (uri.scheme == "file") return File(requireNotNull(uri.path))
        // Only the last name segment is kept, so a display name like a/b.pdf becomes b.pdf and the
        // copy stays inside the cache directory. Empty, . and .. fall back to file.
        val name = File(getFileName(context, uri)).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file"
        // Content with the same display name overwrites an earlier copy, because FileOutputStream
        // truncates the target.
        val target = File(context.cacheDir, name)
        // use closes the stream even when the copy fails; a null stream from the resolver ends in
        // IllegalArgumentException from requireNotNull.
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "Cannot open $uri" }
            FileOutputStream(target).use { output -> input.copyTo(output) }
        }
        return target
    }

    /** The MIME type of the content, from the resolver or else from the file's extension. */
    fun getMimeType(uri: Uri, file: File): String =
        context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "application/octet-stream"

    /** The file's content as an upload body of the content's MIME type. */
    fun createRequestBody(uri: Uri, file: File): RequestBody =
        file.asRequestBody(getMimeType(uri, file).toMediaTypeOrNull())

    companion object {
        /** The content of [uri], Base64-encoded without line breaks. */
        fun encodeToBase64(context: Context, uri: Uri): String {
            // The whole content is read into memory before encoding, so the heap must hold the
            // file plus its Base64 text.
            val bytes = context.contentResolver.openInputStream(uri).use { input ->
                requireNotNull(input) { "Cannot open $uri" }.readBytes()
            }
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        // Without a resolver type, the extension is taken from the uri string itself; for example,
        // a uri ending in photo.JPG gives jpg, hence image/jpeg.
        fun getMimeType(context: Context, uri: Uri): String =
            context.contentResolver.getType(uri)
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
                )
                ?: "application/octet-stream"

        /** The display name of the content, or the uri's last path segment. */
        fun getFileName(context: Context, uri: Uri): String {
            // Only content uris are queried for a display name; every other scheme goes straight
            // to the path segment.
            if (uri.scheme == "content") {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val name = cursor.getString(0)
                        // A null or blank name falls through to the path segment instead of being
                        // returned.
                        if (!name.isNullOrBlank()) return name
                    }
                }
            }
            // lastPathSegment is already decoded, so substringAfterLast drops anything up to a
            // slash that an encoded segment held; a uri without a path gives file.
            return uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        }
    }
}
