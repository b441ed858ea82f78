/*
 * Carries a comment with its author and timestamps, and turns it into an Activity. toActivity
 * parses the comment text as a JSON list of content items and converts the nested author through
 * CommentUser.toUser.
 */
package app.activity

import android.util.Log
import app.ixletia.IxleTiaContentItem
import app.ixletia.IxleTiaItemType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDateTime

data class CommentSocketDto(
    var comment: String,
    var comment_id: Int,
    var created_by: CommentUser,
    var created_dt: LocalDateTime,
    var task_id: Int,
    var updated_dt: String
) {
    /**
     * A named subclass keeps the generic list type at runtime, so Gson can build
     * IxleTiaContentItem elements.
     */
    class ListTypeToken: TypeToken<List<IxleTiaContentItem>>()
    fun toActivity(): Activity {

        val comment = comment?.let {
            try {
                val type = ListTypeToken().type
                val list: List<IxleTiaContentItem> = Gson().fromJson(it, type)
                list
            }catch (e: Exception){
                // Any parse failure keeps the raw text as a single TEXT item, so a plain comment
                // such as hello still converts instead of failing.
                Log.e("ContactNoteMapper", "toContactNote: ", e)
                listOf<IxleTiaContentItem>(
                    IxleTiaContentItem(
                        IxleTiaItemType.TEXT,
                        it
                    )
                )
            }
        }


        /**
         * Always built as a COMMENT with null content and logId, which matches ActivityDto.type,
         * where entries without a log id count as comments.
         */
        return Activity(
            commentId = comment_id,
            comment = comment,
            createdBy = created_by.toUser(),
            updatedDt = updated_dt,
            taskId = task_id,
            createdDt = created_dt,
            content = null,
            logId = null,
            typeTask = ActivityType.COMMENT
        )
    }
}
