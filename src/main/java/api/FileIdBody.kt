/*
 * Wraps one numeric file id under file_id; TaskUpdateBody lists these as deleted.
 */
package api

import com.google.gson.annotations.SerializedName

class FileIdBody(@SerializedName("file_id") private val fileId: Int)
