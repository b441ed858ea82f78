/*
 * Names three attachment kinds, each holding a private string value.
 */
package app.chat2

enum class AttachmentType(private val value: String) {
    FILE("file"),
    IMAGE("image"),
    CAMERA("camera")
}
