/*
 * A Gson-mapped attachment whose JSON "type" and "url" fields are held as mutable strings.
 */
package app.media

import com.google.gson.annotations.SerializedName

data class UploadedAttachment(
    @SerializedName("type")
    var type: String,

    @SerializedName("url")
    var url: String,
)
