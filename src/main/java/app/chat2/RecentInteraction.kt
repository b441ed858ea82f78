/*
 * Turns a recent team-chat interaction entity into a sealed model with one subtype for room chats
 * and one for direct chats, each carrying message, file and task fields. The companion create
 * function picks the subtype from the entity's isRoom flag. It resolves the chat partner by
 * matching the entity's teammateId against either the rooms or the teammates list. The base class
 * derives read state, where an outgoing interaction counts as read whatever its status, and a
 * preview string chosen by message type.
 */
package app.chat2

import app.chat.InteractionDirection
import app.chat.MessageStatus
import app.chat.MessageType
import app.chat.model.RoomEntity
import models.TaskStatus
import models.Teammate
import java.time.LocalDateTime

/* -------------------------------------------------------
   BASE MODEL -> built from TeamChatRecentInteractionEntity
-------------------------------------------------------- */

sealed class RecentInteraction {

    abstract val id: String
    /**
     * In create, both subtypes fill this from the entity's teammateId, which in the room branch is
     * also the value matched against room ids.
     */
    abstract val chatId: String              // teammateId or roomId
    /**
     * Selects which of text, filename or taskTitle previewText returns, so the other two may hold
     * empty strings for a given row.
     */
    abstract val type: MessageType
    abstract val status: MessageStatus
    abstract val direction: InteractionDirection
    abstract val text: String
    abstract val filename: String
    abstract val taskTitle: String
    abstract val createdDt: LocalDateTime

    /* -------- Common derived helpers ---------- */
    val isRead: Boolean
        get() = direction == InteractionDirection.OUTGOING ||
                status == MessageStatus.READ

    /**
     * The when has no else branch, so every MessageType value needs its own case here; for
     * example, a FILE interaction previews its filename even when text is non-empty.
     */
    fun previewText(): String = when (type) {
        MessageType.MESSAGE -> text
        MessageType.FILE -> filename
        MessageType.TASK -> taskTitle
    }

    /* -------- Data Classes ---------------------------------- */

    data class DirectChatRecentInteraction(
        override val id: String,
        override val chatId: String,
        val teammate: Teammate?,

        override val type: MessageType,
        override val status: MessageStatus,
        override val direction: InteractionDirection,

        override val text: String,
        override val filename: String,
        val fileUrl: String,
        val filetype: String,

        override val taskTitle: String,
        val taskStatus: TaskStatus,
        val taskId: Int,

        override val createdDt: LocalDateTime,

        val isRoom: Boolean
    ) : RecentInteraction()

    /**
     * Besides the full constructor used by create, a short constructor takes only the room, type,
     * status, direction and time. It fills id, chatId, text, task fields and empty file fields
     * with fixed constants and always sets isRoom to true.
     */
    data class RoomChatRecentInteraction(
        override val id: String,
        override val chatId: String,              // roomId
        val room: RoomEntity?,

        override val type: MessageType,
        override val status: MessageStatus,
        override val direction: InteractionDirection,

        override val text: String,
        override val filename: String,
        val fileUrl: String,
        val filetype: String,

        override val taskTitle: String,
        val taskStatus: TaskStatus,
        val taskId: Int,

        override val createdDt: LocalDateTime,

        val isRoom: Boolean,

        ) : RecentInteraction() {

        /* ------------------------
           Short constructor with fixed sample values
        ------------------------- */
        constructor(
            room: RoomEntity?,
            type: MessageType,
            status: MessageStatus,
            direction: InteractionDirection,
            time: LocalDateTime
        ) : this(
            id = "23",
            chatId = "10",
            room = room,

            type = type,
            status = status,
            direction = direction,

            // default values for room chat
            text = "Hi, this is me",
            filename = "",
            fileUrl = "",
            filetype = "",

            taskTitle = "",
            taskStatus = TaskStatus.Open,   // default status for rooms
            taskId = 0,

            createdDt = time,
            isRoom = true
        )
    }

    /* -------------------------------------------------------
       Conversion Utility -> map TeamChatRecentInteractionEntity to model
    -------------------------------------------------------- */

    companion object {

        /**
         * Copies every field of the entity unchanged except the partner lookup and isRoom. A
         * missing partner does not fail: the room or teammate is simply null in the result.
         */
        fun create(
            teamChatRecentInteractionEntity: TeamChatRecentInteractionEntity,
            teammates: List<Teammate>,
            rooms: List<RoomEntity>,
            ): RecentInteraction {

            // isRoom is nullable, so only an explicit true takes the room branch; both false and
            // null produce a direct chat.
            if (teamChatRecentInteractionEntity.isRoom == true) {

                // Rooms are keyed by the entity's teammateId field; find returns the first room
                // whose roomId matches, or null if none does.
                val room = rooms.find { it.roomId == teamChatRecentInteractionEntity.teammateId }

                // isRoom is written as the literal true because this branch is only reached when
                // the entity's flag is true.
                return RoomChatRecentInteraction(
                    id = teamChatRecentInteractionEntity.id ,
                    chatId = teamChatRecentInteractionEntity.teammateId ,
                    room = room,

                    type = teamChatRecentInteractionEntity.type ,
                    status = teamChatRecentInteractionEntity.status ,
                    direction = teamChatRecentInteractionEntity.direction ,

                    text = teamChatRecentInteractionEntity.text  ,
                    filename = teamChatRecentInteractionEntity.filename  ,
                    fileUrl = teamChatRecentInteractionEntity.fileUrl ,
                    filetype = teamChatRecentInteractionEntity.filetype,

                    taskTitle = teamChatRecentInteractionEntity.taskTitle,
                    taskStatus = teamChatRecentInteractionEntity.taskStatus ,
                    taskId = teamChatRecentInteractionEntity.taskId ,

                    createdDt = teamChatRecentInteractionEntity.createdDt ,
                    isRoom = true
                )

            } else {
                // Same first-match lookup as for rooms, but compared against teammate ids; an
                // unknown id leaves teammate null.
                val teammate = teammates.find { it.id == teamChatRecentInteractionEntity.teammateId }

                // Here the entity's isRoom is false or null, so the elvis expression always yields
                // false; for example, a null flag becomes isRoom = false.
                return DirectChatRecentInteraction(
                    id = teamChatRecentInteractionEntity.id ,
                    chatId = teamChatRecentInteractionEntity.teammateId ,
                    teammate = teammate,

                    type = teamChatRecentInteractionEntity.type ,
                    status = teamChatRecentInteractionEntity.status ,
                    direction = teamChatRecentInteractionEntity.direction ,

                    text = teamChatRecentInteractionEntity.text  ,
                    filename = teamChatRecentInteractionEntity.filename  ,
                    fileUrl = teamChatRecentInteractionEntity.fileUrl ,
                    filetype = teamChatRecentInteractionEntity.filetype  ,

                    taskTitle = teamChatRecentInteractionEntity.taskTitle,
                    taskStatus = teamChatRecentInteractionEntity.taskStatus ,
                    taskId = teamChatRecentInteractionEntity.taskId ,

                    createdDt = teamChatRecentInteractionEntity.createdDt ,
                    isRoom = teamChatRecentInteractionEntity.isRoom?:false
                )
            }
        }
    }
}
