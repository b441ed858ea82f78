/*
 * Holds one team chat room's identity, tenant, timestamps, privacy flag and optional avatar.
 */
package app.chat2

import java.time.LocalDateTime

data class TeamChatRoom(
    val avatar: String?,
    val roomId: String,
    val roomName: String,
    val tenantId: String,
    val createdDt: LocalDateTime,
    val updatedDt: LocalDateTime,
    val isPrivate: Boolean
)
