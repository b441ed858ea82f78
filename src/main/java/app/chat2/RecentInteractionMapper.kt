/*
 * Turns the raw content of a chat interaction into a TeamChatRecentInteractionData, choosing which
 * fields to fill from the message type. A MESSAGE takes the content as a String. A FILE reads
 * three keys from a Gson LinkedTreeMap. A TASK reads from the first map in a list. Each field is
 * read in its own try block, so a missing or mistyped value affects only that field, which keeps
 * its marker text or default.
 */
package app.chat2

import app.chat.MessageType
import com.google.gson.internal.LinkedTreeMap
import models.TaskStatus

object RecentInteractionMapper {
fun fromContent(data: Any, type: MessageType?): TeamChatRecentInteractionData {
    val uiData = when (type) {
        MessageType.MESSAGE -> TeamChatRecentInteractionData(text = data as String)
        MessageType.FILE -> {
            var filename = "!!!! NOT SUPPORTED CONTENT!!!"
            try {
                // A missing key gives null, and toString turns that into the text "null" rather
                // than leaving the marker.
                filename = (data as LinkedTreeMap<*, *>)["filename"].toString()
            } catch (_: Exception) {
            }
            var fileUrl = "!!!! NOT SUPPORTED CONTENT!!!"
            try {
                fileUrl = (data as LinkedTreeMap<*, *>)["yobi_filename"].toString()
            } catch (_: Exception) {
            }
            var filetype = "!!!! NOT SUPPORTED CONTENT!!!"
            try {
                filetype = (data as LinkedTreeMap<*, *>)["filetype"].toString()
            } catch (_: Exception) {
            }
            TeamChatRecentInteractionData(filename = filename, fileUrl = fileUrl, filetype = filetype)
        }

        MessageType.TASK -> {
            var title = "!!!! NOT SUPPORTED CONTENT!!!"
            try {
                // Only element 0 is read, so an empty list throws and the marker title is kept.
                title = ((data as ArrayList<*>)[0] as Map<*, *>)["title"].toString()
            } catch (_: Exception) {
            }
            var taskStatus = TaskStatus.Open
            try {
                taskStatus = TaskStatus.fromValue(((data as ArrayList<*>)[0] as Map<*, *>)["status"].toString())
            } catch (_: Exception) {
            }
            var taskId = 0
            try {
                // Any boxed number, such as a Double from Gson, is narrowed to Int; a missing or
                // non-numeric value fails the cast and leaves taskId at 0.
                taskId = (((data as ArrayList<*>)[0] as Map<*, *>)["task_id"] as Number).toInt()
            } catch (_: Exception) {
            }

            TeamChatRecentInteractionData(taskTitle = title, taskStatus = taskStatus, taskId = taskId)
        }
        else -> TeamChatRecentInteractionData(text = data.toString())
    }
    return uiData
}
}
