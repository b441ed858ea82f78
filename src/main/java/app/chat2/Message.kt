/*
 * Models chat messages as a sealed hierarchy of seven data classes. Four of them (FileMessage,
 * TaskMessage, TextMessage, VoiceMemo) are built from received interactions and keyed by an
 * interaction id. Three (SentFile, SentText, SentVoiceMemo) are built on this device while
 * sending, and they carry a caller-given msgId and a mutable sendingStatus. Every kind shares
 * sender name parts, avatar, direction, status, creation time and a readBy list, and the base
 * class uses these to build a display name and to decide visibility for a user. Each subclass has
 * a companion invoke that maps caller-facing parameter names onto constructor fields, and a
 * copyWithReadBy that returns a new message with only readBy replaced.
 */
package app.chat2

import android.net.Uri
import app.chat.InteractionDirection
import app.chat.MessageStatus
import app.chat.MessageType
import java.time.LocalDateTime

/**
 * Because the class is sealed, a when over a Message can cover the seven nested subclasses without
 * an else branch. Each subclass overrides the abstract fields below as primary-constructor
 * properties, so they also take part in its data-class equals, hashCode and copy.
 */
sealed class Message {
    /**
     * Received kinds take this from interactionId. Sent kinds built through their short
     * constructor or invoke always get "-1", so id alone cannot tell two pending outgoing messages
     * apart; msgId is the field the caller supplies for each one.
     */
    abstract val id: String
    /**
     * OUTGOING makes isVisibleTo return true for any user, whatever readBy holds. Every Sent kind
     * built through its short constructor or invoke is OUTGOING.
     */
    abstract val direction: InteractionDirection
    abstract val teammateId: String
    abstract val status: MessageStatus
    /**
     * This is a local date-time with no zone. The Sent kinds default it to LocalDateTime.now(),
     * which is evaluated separately on each construction.
     */
    abstract val createdDt: LocalDateTime
    abstract val senderAvatar: String?

    abstract val senderLastName: String?
    abstract val senderFirstName: String?

    abstract val readBy: List<String>

    /**
     * Each missing part becomes an empty string, and the single space between the parts is always
     * kept and never trimmed. For example, "Ann" with a null last name gives "Ann ", and both
     * parts null gives " ", so the result is never empty.
     */
    val senderName: String
        get() = "${senderFirstName ?: ""} ${senderLastName ?: ""}"

    /**
     * Any one of the three conditions is enough. For example, userId "u1" on an INCOMING message
     * with readBy ["u2"] gives false; the same message with readBy ["u1","u2"] gives true; and a
     * null userId gives true for every message.
     */
    fun isVisibleTo(userId: String?): Boolean {
        return userId == null || direction == InteractionDirection.OUTGOING || readBy.contains(userId)
    }

    /**
     * Holds a single file and a list of files, both of type TeamChatFile, alongside text. Unlike
     * the Sent kinds, type and direction are taken as given here rather than fixed.
     */
    data class FileMessage(
        override val id: String,
        override val direction: InteractionDirection,
        override val teammateId: String,
        override val status: MessageStatus,
        val type: MessageType,
        override val createdDt: LocalDateTime,
        override val senderAvatar: String?,
        override val senderLastName: String?,
        override val senderFirstName: String?,
        override val readBy: List<String>,
        val file: TeamChatFile,
        val files: List<TeamChatFile>,
        val text: String
    ) : Message() {
        /**
         * Leaves avatar and both name parts null and readBy empty. As a result, senderName is " ",
         * and isVisibleTo with a non-null user is true only when direction is OUTGOING.
         */
        constructor(
            id: String,
            direction: InteractionDirection,
            teammateId: String,
            status: MessageStatus,
            type: MessageType,
            createdDt: LocalDateTime,
            file: TeamChatFile,
            files: List<TeamChatFile>,
            text: String
        ) : this(
            id = id,
            direction = direction,
            teammateId = teammateId,
            status = status,
            type = type,
            createdDt = createdDt,
            senderAvatar = null,
            senderLastName = null,
            senderFirstName = null,
            readBy = emptyList(),
            file = file,
            files = files,
            text = text
        )

        /**
         * Built on the data-class copy, so id, type, file and every other field keep their values
         * in the new instance. The receiver itself is left unchanged.
         */
        fun copyWithReadBy(readBy: List<String>): FileMessage {
            return copy(readBy = readBy)
        }

        /**
         * This parameter list takes senderFirstName before senderLastName, which is the reverse of
         * the constructor's order. The body passes both by name so each lands in the right field.
         * A call that names interactionId reaches this function rather than a constructor.
         */
        companion object {
            /** A received file message, keyed by its interaction id. */
            operator fun invoke(
                interactionId: String,
                direction: InteractionDirection,
                teammateId: String,
                status: MessageStatus,
                messageType: MessageType,
                createdDt: LocalDateTime,
                senderAvatar: String?,
                senderFirstName: String?,
                senderLastName: String?,
                readBy: List<String>,
                file: TeamChatFile,
                files: List<TeamChatFile>,
                text: String,
            ) = FileMessage(
                id = interactionId,
                direction = direction,
                teammateId = teammateId,
                status = status,
                type = messageType,
                createdDt = createdDt,
                senderAvatar = senderAvatar,
                senderLastName = senderLastName,
                senderFirstName = senderFirstName,
                readBy = readBy,
                file = file,
                files = files,
                text = text,
            )
        }
    }

    /**
     * sendingStatus is a var in the primary constructor of a data class, so it counts in equals
     * and hashCode. Changing it on an instance that is already a hash-set element or a map key
     * changes that instance's hash.
     */
    data class SentFile(
        override val id: String,
        override val direction: InteractionDirection,
        override val teammateId: String,
        override val status: MessageStatus,
        val type: MessageType,
        override val createdDt: LocalDateTime,
        override val senderAvatar: String?,
        override val senderLastName: String?,
        override val senderFirstName: String?,
        override val readBy: List<String>,
        var sendingStatus: SendingStatus,
        val file: TeamChatSentFile,
        val msgId: Long,
        val text: String
    ) : Message() {
        // Locally created outgoing file message; it has no server id yet.
        constructor(
            teammateId: String,
            createdDt: LocalDateTime = LocalDateTime.now(),
            senderAvatar: String? = null,
            senderLastName: String? = null,
            senderFirstName: String? = null,
            readBy: List<String> = emptyList(),
            sendingStatus: SendingStatus = SendingStatus.SENDING,
            file: TeamChatSentFile,
            msgId: Long,
            text: String
        ) : this(
            id = "-1",
            direction = InteractionDirection.OUTGOING,
            teammateId = teammateId,
            status = MessageStatus.READ,
            type = MessageType.FILE,
            createdDt = createdDt,
            senderAvatar = senderAvatar,
            senderLastName = senderLastName,
            senderFirstName = senderFirstName,
            readBy = readBy,
            sendingStatus = sendingStatus,
            file = file,
            msgId = msgId,
            text = text
        )

        /**
         * The copy takes sendingStatus at its current value. After that, setting sendingStatus on
         * either instance does not affect the other.
         */
        fun copyWithReadBy(readBy: List<String>): SentFile {
            return copy(readBy = readBy)
        }

        /**
         * The attachment is named sentFile here. The body's named call with file = sentFile
         * resolves to the short constructor, which then fixes id "-1", OUTGOING, READ and
         * MessageType.FILE. The defaults match that constructor's defaults.
         */
        companion object {
            /** A file being sent from this device, given as sentFile. */
            operator fun invoke(
                teammateId: String,
                createdDt: LocalDateTime = LocalDateTime.now(),
                senderAvatar: String? = null,
                senderLastName: String? = null,
                senderFirstName: String? = null,
                readBy: List<String> = emptyList(),
                sendingStatus: SendingStatus = SendingStatus.SENDING,
                sentFile: TeamChatSentFile,
                msgId: Long,
                text: String,
            ) = SentFile(
                teammateId = teammateId,
                createdDt = createdDt,
                senderAvatar = senderAvatar,
                senderLastName = senderLastName,
                senderFirstName = senderFirstName,
                readBy = readBy,
                sendingStatus = sendingStatus,
                file = sentFile,
                msgId = msgId,
                text = text,
            )
        }
    }

    /**
     * data holds the message text. When the short constructor builds the message, type is
     * MessageType.MESSAGE and status is READ.
     */
    data class SentText(
        override val id: String,
        override val direction: InteractionDirection,
        override val teammateId: String,
        override val status: MessageStatus,
        val type: MessageType,
        override val createdDt: LocalDateTime,
        override val senderAvatar: String?,
        override val senderLastName: String?,
        override val senderFirstName: String?,
        override val readBy: List<String>,
        val data: String,
        val msgId: Long,
        var sendingStatus: SendingStatus
    ) : Message() {
        // Locally created outgoing text message; it has no server id yet.
        constructor(
            teammateId: String,
            createdDt: LocalDateTime = LocalDateTime.now(),
            senderAvatar: String? = null,
            senderLastName: String? = null,
            senderFirstName: String? = null,
            readBy: List<String> = emptyList(),
            data: String,
            msgId: Long,
            sendingStatus: SendingStatus = SendingStatus.SENDING
        ) : this(
            id = "-1",
            direction = InteractionDirection.OUTGOING,
            teammateId = teammateId,
            status = MessageStatus.READ,
            type = MessageType.MESSAGE,
            createdDt = createdDt,
            senderAvatar = senderAvatar,
            senderLastName = senderLastName,
            senderFirstName = senderFirstName,
            readBy = readBy,
            data = data,
            msgId = msgId,
            sendingStatus = sendingStatus
        )

        /**
         * Like the other copyWithReadBy functions, this keeps msgId and the current sendingStatus,
         * so the new instance still matches its pending send by msgId.
         */
        fun copyWithReadBy(readBy: List<String>): SentText {
            return copy(readBy = readBy)
        }

        /**
         * The public parameter is text, and it is stored as data. The named call with data
         * resolves to the short constructor, which fills in id "-1", direction and type.
         */
        companion object {
            /** A text being sent from this device, given as text. */
            operator fun invoke(
                teammateId: String,
                createdDt: LocalDateTime = LocalDateTime.now(),
                senderAvatar: String? = null,
                senderLastName: String? = null,
                senderFirstName: String? = null,
                readBy: List<String> = emptyList(),
                text: String,
                msgId: Long,
                sendingStatus: SendingStatus = SendingStatus.SENDING,
            ) = SentText(
                teammateId = teammateId,
                createdDt = createdDt,
                senderAvatar = senderAvatar,
                senderLastName = senderLastName,
                senderFirstName = senderFirstName,
                readBy = readBy,
                data = text,
                msgId = msgId,
                sendingStatus = sendingStatus,
            )
        }
    }

    /**
     * audioFile is a local Uri rather than a URL string, and data is optional accompanying text.
     * The short constructor sets type to MessageType.MESSAGE and status to READ.
     */
    data class SentVoiceMemo(
        override val id: String,
        override val direction: InteractionDirection,
        override val teammateId: String,
        override val status: MessageStatus,
        val type: MessageType,
        override val createdDt: LocalDateTime,
        override val senderAvatar: String?,
        override val senderLastName: String?,
        override val senderFirstName: String?,
        override val readBy: List<String>,
        var sendingStatus: SendingStatus,
        val audioFile: Uri,
        val msgId: Long,
        val data: String
    ) : Message() {
        // Locally created outgoing voice memo; it has no server id yet.
        constructor(
            teammateId: String,
            createdDt: LocalDateTime = LocalDateTime.now(),
            senderAvatar: String? = null,
            senderLastName: String? = null,
            senderFirstName: String? = null,
            readBy: List<String> = emptyList(),
            sendingStatus: SendingStatus = SendingStatus.SENDING,
            audioFile: Uri,
            msgId: Long,
            data: String
        ) : this(
            id = "-1",
            direction = InteractionDirection.OUTGOING,
            teammateId = teammateId,
            status = MessageStatus.READ,
            type = MessageType.MESSAGE,
            createdDt = createdDt,
            senderAvatar = senderAvatar,
            senderLastName = senderLastName,
            senderFirstName = senderFirstName,
            readBy = readBy,
            sendingStatus = sendingStatus,
            audioFile = audioFile,
            msgId = msgId,
            data = data
        )

        /**
         * Returns a new instance with the given readBy and every other field, including audioFile
         * and the current sendingStatus, unchanged.
         */
        fun copyWithReadBy(readBy: List<String>): SentVoiceMemo {
            return copy(readBy = readBy)
        }

        /**
         * Both optional inputs are normalised before reaching the short constructor. For example,
         * memoUri null and text null give audioFile Uri.EMPTY and data "", so a missing memo shows
         * up as Uri.EMPTY rather than as null.
         */
        companion object {
            /** A voice memo being sent from this device, given as memoUri and text (both may be missing). */
            operator fun invoke(
                teammateId: String,
                createdDt: LocalDateTime = LocalDateTime.now(),
                senderAvatar: String? = null,
                senderLastName: String? = null,
                senderFirstName: String? = null,
                readBy: List<String> = emptyList(),
                sendingStatus: SendingStatus = SendingStatus.SENDING,
                memoUri: Uri?,
                msgId: Long,
                text: String?,
            ) = SentVoiceMemo(
                teammateId = teammateId,
                createdDt = createdDt,
                senderAvatar = senderAvatar,
                senderLastName = senderLastName,
                senderFirstName = senderFirstName,
                readBy = readBy,
                sendingStatus = sendingStatus,
                audioFile = memoUri ?: Uri.EMPTY,
                msgId = msgId,
                data = text.orEmpty(),
            )
        }
    }

    /**
     * TaskMessage has no short constructor, so every field, including sender names and readBy,
     * must be given either directly or through invoke.
     */
    data class TaskMessage(
        override val id: String,
        override val direction: InteractionDirection,
        override val teammateId: String,
        override val status: MessageStatus,
        val type: MessageType,
        override val createdDt: LocalDateTime,
        override val senderAvatar: String?,
        override val senderLastName: String?,
        override val senderFirstName: String?,
        override val readBy: List<String>,
        val task: app.chat2.Task
    ) : Message() {
        /**
         * Only readBy changes; task and all other fields carry over as they are.
         */
        fun copyWithReadBy(readBy: List<String>): TaskMessage {
            return copy(readBy = readBy)
        }

        /**
         * As with the other received kinds, first name comes before last name here, and the body
         * passes both by name so they are not swapped when mapped onto the constructor.
         */
        companion object {
            /** A received task message, keyed by its interaction id. */
            operator fun invoke(
                interactionId: String,
                direction: InteractionDirection,
                teammateId: String,
                status: MessageStatus,
                messageType: MessageType,
                createdDt: LocalDateTime,
                senderAvatar: String?,
                senderFirstName: String?,
                senderLastName: String?,
                readBy: List<String>,
                task: app.chat2.Task,
            ) = TaskMessage(
                id = interactionId,
                direction = direction,
                teammateId = teammateId,
                status = status,
                type = messageType,
                createdDt = createdDt,
                senderAvatar = senderAvatar,
                senderLastName = senderLastName,
                senderFirstName = senderFirstName,
                readBy = readBy,
                task = task,
            )
        }
    }

    /**
     * data holds the received text. Only the primary constructor and invoke exist, so every field
     * must be supplied.
     */
    data class TextMessage(
        override val id: String,
        override val direction: InteractionDirection,
        override val teammateId: String,
        override val status: MessageStatus,
        val type: MessageType,
        override val createdDt: LocalDateTime,
        override val senderAvatar: String?,
        override val senderLastName: String?,
        override val senderFirstName: String?,
        override val readBy: List<String>,
        val data: String
    ) : Message() {
        /**
         * Returns a new TextMessage with the given readBy; the receiver keeps its old list.
         */
        fun copyWithReadBy(readBy: List<String>): TextMessage {
            return copy(readBy = readBy)
        }

        /**
         * Maps interactionId to id and text to data. The name parts are passed by name because
         * their order here differs from the constructor's.
         */
        companion object {
            /** A received text message, keyed by its interaction id. */
            operator fun invoke(
                interactionId: String,
                direction: InteractionDirection,
                teammateId: String,
                status: MessageStatus,
                messageType: MessageType,
                createdDt: LocalDateTime,
                senderAvatar: String?,
                senderFirstName: String?,
                senderLastName: String?,
                readBy: List<String>,
                text: String,
            ) = TextMessage(
                id = interactionId,
                direction = direction,
                teammateId = teammateId,
                status = status,
                type = messageType,
                createdDt = createdDt,
                senderAvatar = senderAvatar,
                senderLastName = senderLastName,
                senderFirstName = senderFirstName,
                readBy = readBy,
                data = text,
            )
        }
    }

    /**
     * audioUrls is one String. It is empty when the message was built through invoke with a null
     * memoUrl.
     */
    data class VoiceMemo(
        override val id: String,
        override val direction: InteractionDirection,
        override val teammateId: String,
        override val status: MessageStatus,
        val type: MessageType,
        override val createdDt: LocalDateTime,
        override val senderAvatar: String?,
        override val senderLastName: String?,
        override val senderFirstName: String?,
        override val readBy: List<String>,
        val audioUrls: String,
        val data: String
    ) : Message() {
        /**
         * Returns a new VoiceMemo with the given readBy and every other field, audioUrls and data
         * included, unchanged.
         */
        fun copyWithReadBy(readBy: List<String>): VoiceMemo {
            return copy(readBy = readBy)
        }

        /**
         * memoUrl null becomes an empty string through orEmpty. text is non-null here, unlike in
         * SentVoiceMemo's invoke.
         */
        companion object {
            /** A received voice memo, keyed by its interaction id; a missing memo URL is kept empty. */
            operator fun invoke(
                interactionId: String,
                direction: InteractionDirection,
                teammateId: String,
                status: MessageStatus,
                messageType: MessageType,
                createdDt: LocalDateTime,
                senderAvatar: String?,
                senderFirstName: String?,
                senderLastName: String?,
                readBy: List<String>,
                memoUrl: String?,
                text: String,
            ) = VoiceMemo(
                id = interactionId,
                direction = direction,
                teammateId = teammateId,
                status = status,
                type = messageType,
                createdDt = createdDt,
                senderAvatar = senderAvatar,
                senderLastName = senderLastName,
                senderFirstName = senderFirstName,
                readBy = readBy,
                audioUrls = memoUrl.orEmpty(),
                data = text,
            )
        }
    }
}
