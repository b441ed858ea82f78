/*
 * Avatar upload result holding the new avatar; the room id stays private.
 */
package app.room

data class UploadAvatarResult(var avatar: String, private var roomId: String)
