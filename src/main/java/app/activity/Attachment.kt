/*
 * Holds one attachment's id, URL, creation time and file name.
 */
package app.activity

data class Attachment(
    var attachment_id: Int,
    var attachment_url: String,
    var created_dt: String,
    var filename: String
)
