/*
 * Turns local images and attachments into multipart parts and uploads them through the attachment
 * API. Each of the three methods builds its parts inside the safeApiCall block, sends them all in
 * one request and converts the response with toResult. Images come from URIs and always use the
 * part name "image". Attachments take their part name from the caller and come either from URIs or
 * from files.
 */
package com.selderia.mobile.data.repositories

import android.net.Uri
import api.AttachmentUploadApi
import app.activity.Attachment
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.utils.FileUtils
import com.selderia.mobile.utils.MultipartFactory
import okhttp3.MultipartBody
import repositories.FileUploadApi
import java.io.File

class MediaRepository(
    internal val mediaApi: AttachmentUploadApi,
    internal val fileUtils: FileUtils
) : BaseRepository(), FileUploadApi {
    override suspend fun uploadImages(imagesUris: List<Uri>): Result<List<String>> {
        val response = safeApiCall {
            val imageParts = mutableListOf<MultipartBody.Part>()
            for (image in imagesUris) {
                image?.let { uri ->
                    val file = fileUtils.getFile(uri)
                    // Each image is resolved to a file, and its request body is built from both
                    // the URI and that file.
                    val multipartBody =
                        MultipartFactory.createPart(
                            "image",
                            file,
                            fileUtils.createRequestBody(uri, file)
                        )
                    imageParts.add(multipartBody)
                }
            }
            // All parts go out in a single request, and an empty URI list sends an empty part
            // list.
            mediaApi.uploadImage(imageParts)
        }
        return response.toResult()
    }

    override suspend fun uploadAttachmentsFromFiles(
        name: String,
        files: List<File>
    ): Result<List<Attachment>> {
        val response = safeApiCall {
            val imageParts = mutableListOf<MultipartBody.Part>()
            for (file in files) {
                file?.let {
                    val multipartBody =
                        MultipartFactory.createPart(
                            name,
                            file,
                            fileUtils.createRequestBody(Uri.fromFile(file), file)
                        )
                    imageParts.add(multipartBody)
                }
            }
            mediaApi.uploadAttachment(imageParts)
        }
        return response.toResult()
    }

    override suspend fun uploadAttachments(
        name: String,
        attachments: List<Uri>
    ): Result<List<Attachment>> {
        val uploadResponse = safeApiCall {
            val attachmentParts = mutableListOf<MultipartBody.Part>()
            for (attachment in attachments) {
                val file = fileUtils.getFile(attachment)
                // Each URI becomes one part under the caller's name, kept in list order.
                val multipartBody =
                    MultipartFactory.createPart(name, file, fileUtils.createRequestBody(attachment, file))
                attachmentParts.add(multipartBody)
            }
            mediaApi.uploadAttachment(attachmentParts)
        }
        return uploadResponse.toResult()
    }
}
