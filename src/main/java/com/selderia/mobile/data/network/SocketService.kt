/*
 * Keeps one socket.io connection for the signed-in user and turns its events into shared flows.
 * handleMessage receives each stored token value and decides whether to open the socket, update
 * its auth, or close it. connect registers a listener per event name; most listeners run their
 * handler through launchHandler on an IO coroutine, parsing the first event argument with Gson.
 * The internal MutableSharedFlow channels are read through the public flow methods, often under
 * several names per channel. The socket, token and authOptions fields are shared state, changed
 * under the lock of handleMessage and disconnect.
 */
package com.selderia.mobile.data.network

import android.util.Log
import app.activity.CommentSocketDto
import app.activity.TaskDetailsDto
import app.chat.TeamChatMessageNotification
import app.chat.model.NotificationEntity
import app.messaging.SocketUserEvent
import billing.SocketEvent
import app.status.MessageStatusUpdate
import chat.recent.InteractionNotification
import chat.recent.InteractionNotificationData
import chat.recent.MessageTypingSocketEvent
import chat.recent.UserTyping
import com.google.gson.Gson
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.utils.ServerSettings
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject
import repositories.VersionApi

/**
 * The live-update socket (socket.io). It connects with the stored access token (sent as the
 * handshake's auth "token"), hands each incoming event to its handler, and republishes the
 * parsed events as flows for the view models. Its URL is a setting (ServerSettings.socketUrl()).
 */
class SocketService(
    val database: DataBase,
    val appPreferences: UserPreferences,
    val versionApi: VersionApi,
    val gson: Gson,
) {
    /**
     * SupervisorJob keeps one failed handler coroutine from cancelling the scope, so later events
     * are still handled; Dispatchers.IO keeps handler work off the socket's event thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Null while no connection is wanted; only handleMessage, connect and disconnect set it, all
     * under the object's lock.
     */
    private var socket: Socket? = null
    /**
     * The last non-blank token passed to handleMessage; disconnect clears it.
     */
    private var token: String? = null

    // Each channel keeps a small buffer so that a slow collector does not block the socket thread.
    internal val messageNotificationChannel = MutableSharedFlow<TeamChatMessageNotification>(extraBufferCapacity = BUFFER)
    /**
     * Replay is 0 in every channel: an event emitted while nobody collects is dropped, and a new
     * collector sees only later events.
     */
    internal val messageStatusChannel = MutableSharedFlow<MessageStatusUpdate>(extraBufferCapacity = BUFFER)
    internal val messageTypingChannel = MutableSharedFlow<MessageTypingSocketEvent>(extraBufferCapacity = BUFFER)
    internal val internalNotificationChannel = MutableSharedFlow<NotificationEntity>(extraBufferCapacity = BUFFER)
    internal val interactionNotificationChannel = MutableSharedFlow<InteractionNotification>(extraBufferCapacity = BUFFER)
    internal val interactionDataChannel = MutableSharedFlow<InteractionNotificationData>(extraBufferCapacity = BUFFER)
    internal val taskDetailsChannel = MutableSharedFlow<TaskDetailsDto>(extraBufferCapacity = BUFFER)
    internal val taskCommentChannel = MutableSharedFlow<CommentSocketDto>(extraBufferCapacity = BUFFER)
    /**
     * Holds a JSONObject for String payloads, an empty JSONObject for null, and any other payload
     * unchanged; see conferenceUpdateHandler.
     */
    internal val conferenceUpdateChannel = MutableSharedFlow<Any>(extraBufferCapacity = BUFFER)
    internal val subscriptionChannel = MutableSharedFlow<SocketEvent>(extraBufferCapacity = BUFFER)
    internal val logoutChannel = MutableSharedFlow<String>(extraBufferCapacity = BUFFER)

    /**
     * Called with every value of the stored token. A blank token closes the socket; a first token
     * opens it. While the socket is up, a new token is only kept for the next handshake, since the
     * server checks the token when the connection is made.
     */
    @Synchronized
    fun handleMessage(token: String?) {
        // Null, empty and whitespace-only tokens all count as signed out.
        if (token.isNullOrBlank()) {
            disconnect()
            return
        }
        this.token = token
        val current = socket
        // With a socket already built, writing the shared auth map is enough for its next
        // handshake; connect() runs only when the client is not connected. For example, if token
        // "a" opened the socket and it has dropped, token "b" is written to the map and connect()
        // retries with "b".
        if (current != null) {
            authOptions["token"] = token
            if (!current.connected()) current.connect()
            return
        }
        connect(token)
    }

    /**
     * This same map object becomes IO.Options.auth in connect, which is why handleMessage can
     * change the token in place; the map is only written to, never replaced.
     */
    private val authOptions = HashMap<String, String>()

    /**
     * Reached only from handleMessage when socket is null, and so under its lock.
     */
    private fun connect(token: String) {
        authOptions["token"] = token
        val options = IO.Options().apply {
            auth = authOptions
            // forceNew gives this socket its own manager instead of one shared by URL;
            // reconnection lets the client retry by itself after a drop.
            forceNew = true
            reconnection = true
        }
        val newSocket = IO.socket(ServerSettings.socketUrl(), options)
        // Both connect listeners run, in this order, on the first connect and on every reconnect.
        newSocket.on(Socket.EVENT_CONNECT, ConnectedListener())
        newSocket.on(Socket.EVENT_CONNECT, SocketStateListener(this))
        // Connection failures are only logged; retrying is left to reconnection.
        newSocket.on(Socket.EVENT_CONNECT_ERROR) { args -> Log.e(TAG, "connect error ${args.firstOrNull()}") }
        newSocket.on(EVENT_USER_CONNECTION, SocketEventHandler(this, 0))
        newSocket.on(EVENT_CHAT_MESSAGE, SocketEventHandler(this, 1))
        // These lambdas parse inside launchHandler, so a malformed or missing payload fails only
        // that coroutine and is logged, instead of throwing on the socket thread.
        newSocket.on(EVENT_MESSAGE_STATUS) { args -> launchHandler { parsedEventHandler(parse(args, MessageStatusUpdate::class.java)) } }
        newSocket.on(EVENT_TYPING) { args -> launchHandler { typingEventHandler(args) } }
        newSocket.on(EVENT_INTERNAL_NOTIFICATION) { args -> launchHandler { internalNotificationHandler(args) } }
        // Interaction payloads become InteractionNotification and go to taskCommentEventHandler;
        // inline ones become InteractionNotificationData and go to taskEventHandler.
        newSocket.on(EVENT_INTERACTION) { args -> launchHandler { taskCommentEventHandler(parse(args, InteractionNotification::class.java)) } }
        newSocket.on(EVENT_INLINE_INTERACTION) { args -> launchHandler { taskEventHandler(parse(args, InteractionNotificationData::class.java)) } }
        newSocket.on(EVENT_TASK, TaskEventListener(this))
        newSocket.on(EVENT_TASK_COMMENT, TaskCommentEventListener(this))
        newSocket.on(EVENT_CONFERENCE_UPDATE, ConferenceUpdateEventListener(this))
        newSocket.on(EVENT_SUBSCRIPTION) { args -> launchHandler { subscriptionHandler(args) } }
        // The logout payload is ignored; the event alone triggers logoutHandler.
        newSocket.on(EVENT_LOGOUT) { launchHandler { logoutHandler() } }
        // Stored before connect() so that disconnect finds this socket even while its connection
        // is still being made.
        socket = newSocket
        newSocket.connect()
    }

    /** Closes the socket; the next token opens a new one. */
    @Synchronized
    fun disconnect() {
        // off() removes every listener first, so no further event, including the disconnect
        // itself, reaches a handler; coroutines already launched keep running.
        socket?.let {
            it.off()
            it.disconnect()
        }
        socket = null
        // Clearing the token as well sends the next non-blank value down the connect path with a
        // fresh socket.
        token = null
    }

    /** Tells the server (and so the sender) that a team-chat message changed status. */
    fun sendStatusUpdate(update: MessageStatusUpdate) {
        // Gson output is rewrapped as a JSONObject so the socket sends an object rather than a
        // quoted string; with no socket, the update is not sent.
        socket?.emit(EVENT_MESSAGE_STATUS, JSONObject(gson.toJson(update)))
    }

    /**
     * The receiver is this service, so blocks call handler methods directly. Every Exception,
     * parse errors included, is caught and logged, so one bad event ends only its own coroutine.
     */
    private fun launchHandler(block: suspend SocketService.() -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: Exception) {
                Log.e(TAG, "socket event failed", e)
            }
        }
    }

    /**
     * Reads only args[0] through toString(): a JSONObject gives its JSON text, and a String is
     * used as is. An empty args array throws, which launchHandler catches when parse runs inside
     * it.
     */
    private fun <T> parse(args: Array<out Any?>, type: Class<T>): T = gson.fromJson(args[0].toString(), type)

    /**
     * Does not go through launchHandler itself, so a parse error reaches its caller.
     */
    internal suspend fun taskCommentHandler(args: Array<out Any?>) {
        taskCommentChannel.emit(parse(args, CommentSocketDto::class.java))
    }

    internal suspend fun conferenceUpdateHandler(args: Array<out Any?>) {
        // The payload stays a JSON object; the call screen reads its fields itself.
        val payload = args[0]
        // A String payload is parsed to a JSONObject, null becomes an empty JSONObject, and
        // anything else, such as a JSONObject the client already built, is passed on as is. A
        // String that is not JSON makes the JSONObject constructor throw.
        conferenceUpdateChannel.emit(if (payload is String) JSONObject(payload) else payload ?: JSONObject())
    }

    // Flows the view models collect.

    /** New inbox interactions (messages, calls) pushed by the server. */
    fun messageFlow(): Flow<InteractionNotification> = interactionNotificationChannel.asSharedFlow()

    /**
     * Reads the same channel as messageFlow; every collector of either one receives each event,
     * since a shared flow broadcasts.
     */
    fun notifications(): Flow<InteractionNotification> = interactionNotificationChannel.asSharedFlow()

    fun inlineNotifications(): Flow<InteractionNotificationData> = interactionDataChannel.asSharedFlow()

    /** In-app notifications, already stored in Room when they arrive here. */
    fun notificationFlow(): Flow<NotificationEntity> = internalNotificationChannel.asSharedFlow()

    fun observeNotifications(): Flow<NotificationEntity> = internalNotificationChannel.asSharedFlow()

    /** Team-chat messages. */
    fun messages(): Flow<TeamChatMessageNotification> = messageNotificationChannel.asSharedFlow()

    /**
     * unreadFlow, socketAlerts and messages() all read the one team-chat channel.
     */
    fun unreadFlow(): Flow<TeamChatMessageNotification> = messageNotificationChannel.asSharedFlow()

    fun socketAlerts(): Flow<TeamChatMessageNotification> = messageNotificationChannel.asSharedFlow()

    /** Comments added to tasks. */
    val messages: Flow<CommentSocketDto>
        get() = taskCommentChannel.asSharedFlow()

    fun messageStatusUpdates(): Flow<MessageStatusUpdate> = messageStatusChannel.asSharedFlow()

    /**
     * The same channel as messageStatusUpdates.
     */
    val teamChatMessageStatusFlow: Flow<MessageStatusUpdate>
        get() = messageStatusChannel.asSharedFlow()

    /** Typing starts and stops of users other than [ownUserId]: the conversation's channel id, who, and whether typing. */
    fun listenToUsersTyping(ownUserId: String?): Flow<Triple<String, UserTyping, Boolean>> = messageTypingChannel
        .filter { it.user.getUserId() != ownUserId }
        .map { event ->
            val user = gson.toJsonTree(event.user).asJsonObject
            // Missing and JSON-null fields read as ""; e.g. {"user_id":"7","avatar":null} gives
            // UserTyping("7", "", "", "", "").
            fun field(name: String) = user.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
            // The user is serialized back to a JSON tree so its fields are read by their wire
            // names; when ownUserId is null, only events whose user id is null are filtered out.
            Triple(event.channelId, UserTyping(field("user_id"), field("username"), field("firstName"), field("lastName"), field("avatar")), event.isTyping)
        }

    fun taskFlow(): Flow<TaskDetailsDto> = taskDetailsChannel.asSharedFlow()

    fun conferenceUpdates(): Flow<Any> = conferenceUpdateChannel.asSharedFlow()

    fun socketEvents(): Flow<SocketEvent> = subscriptionChannel.asSharedFlow()

    /** Emits when the server ends this user's session. */
    fun userDeletedEvents(): Flow<String> = logoutChannel.asSharedFlow()

    /**
     * The EVENT_ names are the wire event names connect listens on, and sendStatusUpdate emits
     * EVENT_MESSAGE_STATUS back; BUFFER is each channel's extra capacity.
     */
    companion object {
        private const val TAG = "SocketService"
        private const val BUFFER = 64

        const val EVENT_USER_CONNECTION = "user_connection"
        const val EVENT_CHAT_MESSAGE = "chat_message"
        const val EVENT_MESSAGE_STATUS = "message_status"
        const val EVENT_TYPING = "typing"
        const val EVENT_INTERNAL_NOTIFICATION = "internal_notification_v2"
        const val EVENT_INTERACTION = "interaction"
        const val EVENT_INLINE_INTERACTION = "inline_interaction"
        const val EVENT_TASK = "task"
        const val EVENT_TASK_COMMENT = "task_comment"
        const val EVENT_CONFERENCE_UPDATE = "conference_update"
        const val EVENT_SUBSCRIPTION = "subscription"
        const val EVENT_LOGOUT = "logout"

        /** A teammate connected or disconnected. */
        @JvmStatic
        fun handleEvent(service: SocketService, args: Array<out Any?>) {
            // Parses inside launchHandler, like the lambdas in connect, so a bad payload is logged
            // rather than thrown.
            service.launchHandler { messageEventInsertHandler(parse(args, SocketUserEvent::class.java)) }
        }

        /** A team-chat message arrived. */
        @JvmStatic
        fun handleOtherEvent(service: SocketService, args: Array<out Any?>) {
            service.launchHandler { chatMessageHandler(parse(args, TeamChatMessageNotification::class.java)) }
        }

        // Runs connectHandler on the service's scope; it takes no event arguments.
        @JvmStatic
        fun onSocketStateChanged(service: SocketService) {
            service.launchHandler { connectHandler() }
        }
    }
}
