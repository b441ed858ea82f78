/*
 * Extension functions expose each TeamChatInteractionEntity field under a Java-style getter name;
 * they compile to static methods that take the entity, for use by the generated insertion code.
 * They return the values as stored in the entity, without conversion. For an entity built from a
 * row, readBy is never null, because the row factory defaults a null column to an empty list.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.model.TeamChatInteractionEntity

// The fields of a team-chat interaction under the getter names the generated insertion code calls.

fun TeamChatInteractionEntity.getAttachmentType() = attachmentType
fun TeamChatInteractionEntity.getCreatedDt() = createdDt
fun TeamChatInteractionEntity.getDirection() = direction
fun TeamChatInteractionEntity.getFileUri() = fileUri
fun TeamChatInteractionEntity.getFileUrl() = fileUrl
fun TeamChatInteractionEntity.getFilename() = filename
fun TeamChatInteractionEntity.getFiles() = files
fun TeamChatInteractionEntity.getFiletype() = filetype
fun TeamChatInteractionEntity.getId() = id
fun TeamChatInteractionEntity.getMimeType() = mimeType
fun TeamChatInteractionEntity.getMsgId() = msgId
fun TeamChatInteractionEntity.getReadBy() = readBy
fun TeamChatInteractionEntity.getSenderAvatar() = senderAvatar
fun TeamChatInteractionEntity.getSenderFirstName() = senderFirstName
fun TeamChatInteractionEntity.getSenderLastName() = senderLastName
fun TeamChatInteractionEntity.getSendingStatus() = sendingStatus
fun TeamChatInteractionEntity.getStatus() = status
fun TeamChatInteractionEntity.getTaskId() = taskId
fun TeamChatInteractionEntity.getTaskStatus() = taskStatus
fun TeamChatInteractionEntity.getTaskTitle() = taskTitle
fun TeamChatInteractionEntity.getTeammateId() = teammateId
fun TeamChatInteractionEntity.getText() = text
fun TeamChatInteractionEntity.getType() = type
