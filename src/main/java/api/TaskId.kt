/*
 * Result of creating a task; Gson fills taskId from task_id, and other code can only read it.
 */
package api

import com.google.gson.annotations.SerializedName

class TaskId {
    @SerializedName("task_id")
    var taskId = 0
        private set
}
