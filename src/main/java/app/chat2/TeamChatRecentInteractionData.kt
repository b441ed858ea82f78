/*
 * Holds the display fields for one recent interaction. Each kind fills only its own fields, and
 * the rest keep empty strings, Open status or task id 0.
 */
package app.chat2

import models.TaskStatus

data class TeamChatRecentInteractionData(val text: String = "",
                                         val filename: String = "",
                                         val fileUrl: String = "",
                                         val filetype: String = "",
                                         val taskTitle: String = "",
                                         val taskStatus: TaskStatus = TaskStatus.Open,
                                         val taskId: Int = 0)
