/*
 * Turns each non-null Uri into a multipart part under the given name, then sends all the parts
 * together in one uploadAttachment call.
 */
package com.selderia.mobile.data.repositories

import android.net.Uri
import com.selderia.mobile.utils.MultipartFactory
import okhttp3.MultipartBody

class UploadAttachmentsAction(
    private val uris: List<Uri?>,
    private val mediaRepository: MediaRepository,
    private val name: String
) {
    /**
     * Null Uris are skipped, so an empty or all-null list still reaches the upload call, with no
     * parts.
     */
    suspend operator fun invoke() = uris.mapNotNull { uri ->
        uri?.let {
            val file = mediaRepository.fileUtils.getFile(it)
            val pic: MultipartBody.Part = MultipartFactory.createPart(
                name,
                file,
                mediaRepository.fileUtils.getMimeType(it, file)
            )
            pic
        }
    }.let { attachments ->
        mediaRepository.mediaApi.uploadAttachment(attachments)
    }
}
