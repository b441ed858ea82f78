package repositories

import app.activity.Attachment
import android.net.Uri
import com.selderia.mobile.data.network.Result
import java.io.File

/**
 * The media repository (implemented by MediaRepository): uploads images (returning their URLs)
 * and attachments (returning the stored attachments).
 */
interface FileUploadApi {
    suspend fun uploadImages(imagesUris: List<Uri>): Result<List<String>>

    suspend fun uploadAttachmentsFromFiles(
        name: String,
        files: List<File>
    ): Result<List<Attachment>>

    suspend fun uploadAttachments(
        name: String,
        attachments: List<Uri>
    ): Result<List<Attachment>>

    /** Uploads local files under the form field [name] (uploadAttachmentsFromFiles). */
    suspend fun uploadFile(name: String, files: List<File>): Result<List<Attachment>> =
        uploadAttachmentsFromFiles(name, files)

    /** Uploads the files under the form field [name] (uploadAttachments). */
    suspend fun upload(name: String, attachments: List<Uri>): Result<List<Attachment>> =
        uploadAttachments(name, attachments)
}
