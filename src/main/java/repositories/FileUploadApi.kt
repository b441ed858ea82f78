package repositories

import app.attachment.Attachment
import android.net.Uri
import com.selderia.mobile.data.network.Result
import java.io.File

/**
 * uploadImages returns a list of strings; uploadBatch returns nothing.
 */
interface FileUploadApi {
    suspend fun uploadImages(uris: List<Uri>): Result<List<String>>
    suspend fun uploadBatch(
        channel: String,
        files: ArrayList<String>
    )
    suspend fun uploadAttachments(
        channel: String,
        files: List<File>
    ): Result<List<Attachment>>
}
