/*
 * Lists the kinds of notification, with Gson matching each constant to the JSON string in its
 * SerializedName.
 */
package app.notification

import com.google.gson.annotations.SerializedName

/**
 * Gson yields null for a string that matches no constant, which is why fields of this type are
 * nullable.
 */
enum class NotificationType(private val value:String){
    @SerializedName("create_task") CreateTask("create_task"),
    @SerializedName("update_task") UpdateTask("update_task"),
    @SerializedName("task_comment") TaskComment("task_comment"),
    @SerializedName("task_status_done") TaskDone("task_status_done"),
    @SerializedName("task_status_archived") TaskArchived("task_status_archived"),
    @SerializedName("add_user") AddUser("add_user"),
    @SerializedName("task_status_open") TaskOpen("task_status_open"),
    @SerializedName("task_mention") TaskMention("task_mention"),
    @SerializedName("inline_note_mention") IxleTiaMention("inline_note_mention"),
    @SerializedName("note_mention") NoteMention("note_mention"),
    @SerializedName("team_chat_mention") TeamChatMention("team_chat_mention"),
    /**
     * OTHER has no SerializedName, so Gson matches it by its constant name, not by the value given
     * here.
     */
    OTHER("other");

    companion object
}
