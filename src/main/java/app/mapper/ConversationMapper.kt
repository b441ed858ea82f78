/*
 * Turns a task details DTO into the displayed TaskDetails. Comments are sorted newest first, and
 * each comment is mapped to an Activity. Both comment text and the description are parsed from a
 * JSON array of content items. If parsing fails, the raw text is wrapped as a single TEXT item.
 */
package app.mapper

import android.util.Log
import app.activity.Activity
import app.activity.TaskDetails
import app.activity.TaskDetailsDto
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ConversationMapper{
    fun toConversation(input: TaskDetailsDto): TaskDetails{
        // Newest comments first.
        val array = input.comments.orEmpty().sortedWith(compareByDescending { it.createdDt }).map {
            // A null comment stays null rather than becoming an empty list, so callers can tell a
            // log entry with no comment from one whose comment parsed to nothing.
            val list: List<IxleTiaContentItem>? = if(it.comment == null) null else try {
                Gson().fromJson(it.comment, type)
            } catch (e: Exception) {
                Log.e("ContactNoteMapper", "toContactNote: ",e )
                listOf(IxleTiaContentItem(IxleTiaItemType.TEXT, it.comment ?: ""))
            }
            Activity(
                comment = list,
                commentId = it.commentId,
                content = it.content,
                createdBy = it.createdBy,
                createdDt = it.createdDt,
                logId = it.logId,
                taskId = it.taskId,
                updatedDt = it.updatedDt,
                typeTask = it.type

            )
        }
        // Unlike comments, the description has no null check; any parse failure falls back to one
        // TEXT item holding the raw description.
        val description: List<IxleTiaContentItem> = try {
            Gson().fromJson(input.description, type)
        } catch (e: Exception) {
            Log.e("ContactNoteMapper", "toContactNote: ",e )
            listOf(IxleTiaContentItem(IxleTiaItemType.TEXT, input.description))
        }
        // The creator must be present, because the !! throws NullPointerException when it is null
        // and no TaskDetails is returned.
        return TaskDetails(
            assigned = input.assigned,
            attachments = input.attachments,
            comments = array,
            createdDt = input.createdDt,
            creator = input.creator!!,
            description = description,
            interactionId = input.interactionId,
            internalInteractionId = input.internalInteractionId,
            status = input.status,
            taskId = input.taskId,
            tenantId = input.tenantId,
            title = input.title,
            updatedDt = input.updatedDt,
            interaction = input.interaction
        )
    }
    /**
     * This single token serves both the per-comment parse and the description parse.
     */
    private val type: Type = object : TypeToken<List<IxleTiaContentItem>>() {}.type
}
