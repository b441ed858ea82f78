/*
 * Sends outgoing messages over several channels through MessageSendApi, wrapping each network call
 * in safeApiCall so that failures come back as Result.Failure values. Most text sends go through
 * handleSendMessageResponse, which stores the returned interaction and record in the local DAOs
 * and then marks the interaction read on the server. The Facebook, Instagram and generic image
 * sends build multipart image parts first and only mark the interaction read. Status changes go to
 * the server first and reach local rows only after a Success, while inbox paging is a cold Flow
 * and two preference-backed flows report refresh requests and the scheduled-message count.
 */
package com.selderia.mobile.data.repositories
import com.selderia.mobile.data.local.database.messageDao2

import com.selderia.mobile.data.local.database.userDao
import com.selderia.mobile.data.local.database.roomDao
import com.selderia.mobile.data.local.database.dao.searchMessages

import android.net.Uri
import android.util.Log
import api.ChannelApi
import api.ChatMessageBody
import api.MessageSendApi
import api.MessengerMessageBody
import api.MessageStatus as StatusBody
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.utils.FileUtils
import com.selderia.mobile.utils.MultipartFactory
import app.messaging.MessageResult
import app.chat.MessageStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.message.body.ChatWidgetMessageBody
import app.message.body.MessageBody
import app.interaction.ApiResponse
import app.interaction.Interaction as StatusResponse
import app.messaging.InteractionRecord
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.presentation.viewmodels.home.InboxFilter
import kotlinx.coroutines.flow.flow
import java.util.LinkedHashMap

/**
 * The API, database and preference dependencies are internal, so other code in this module that is
 * handed the repository, as the bulk, WhatsApp and paging helpers are, can reach them; fileUtils
 * stays private and is only used to turn image URIs into files.
 */
class MessageRepository(
    internal val messageApi: MessageSendApi,
    internal val channelsApi: ChannelApi,
    private val fileUtils: FileUtils,
    internal val dataBase: DataBase,
    internal val userPreferences: UserPreferences
) : BaseRepository() {

    /**
     * Read once from preferences at construction and only handed out through
     * getRefreshRecentMessagesFlowFromPrefs; resetRecentMessagesRefresh is the write side that
     * clears the flag.
     */
    private val refreshRecentMessagesFlowFromPrefs: Flow<Boolean> =
        userPreferences.refreshRecentMessagesFlowFromPrefs

    /**
     * Passed straight through from UserPreferences, so collectors see whatever that flow emits
     * with no mapping here.
     */
    val scheduledMessagesCount: Flow<Int> =
        userPreferences.scheduledMessagesCount

    /**
     * Purely local: the two ids are forwarded in the same order to roomDao.updateUserAvatar, and
     * no API call is made.
     */
    suspend fun persistMessages(
        pageId: String,
        patientId: String
    ) {
        dataBase.roomDao.updateUserAvatar(
            pageId,
            patientId
        )
    }

    /**
     * Shared tail of the text sends: it turns the wrapped API response into the bare MessageResult
     * the callers return.
     */
    private suspend fun handleSendMessageResponse(
        result: Result<ApiResponse<MessageResult>>
    ): Result<MessageResult> {
        return when (result) {
            is Result.Success<ApiResponse<MessageResult>> -> {
                // A Success whose result is null skips the whole block and falls through to the
                // plain Failure below.
                result.data.result?.let { messageResult ->
                    dataBase.userDao.insertMessage(messageResult.toInteraction().toEntity())
                    // The message row is written before the user record is upserted, and both
                    // writes happen before the server status call, so the local copy exists even
                    // when that call fails.
                    dataBase.roomDao.upsertUser(messageResult.toRecord().toEntity())
                    // Mark the sent message as read on the server
                    safeApiCall {
                        // The returns inside fold leave handleSendMessageResponse itself, so the
                        // caller's outcome is the outcome of this status call: Success carries the
                        // stored messageResult, and Failure carries this call's error code and
                        // body.
                        messageApi.updateInteractionStatus(
                            messageResult.interactionId,
                            StatusBody("read")
                        )
                    }.fold(
                        onSuccess = {
                            return Result.Success(messageResult)
                        },
                        onFailure = { errorCode, errorBody ->
                            return Result.Failure(errorCode, errorBody)
                        }
                    )
                }
                // Reached only when the response had no result, because both fold branches above
                // return.
                return Result.Failure()
            }
            is Result.Failure -> result
        }
    }

    suspend fun sendMessage(
        fromNumber: String,
        toNumber: String,
        content: String,
        msgId: Long
    ): Result<MessageResult> {
        // Two failure sources reach the caller: the send itself, passed through unchanged, or the
        // later read-status call.
        return handleSendMessageResponse(
            result = safeApiCall {
                messageApi.sendSms(
                    MessageBody(
                        msgId = msgId,
                        body = content,
                        fromNumber = fromNumber,
                        toNumber = toNumber
                    )
                )
            }
        )
    }

    suspend fun sendFacebookMessage(
        pageId: String,
        recipientId: String,
        body: String,
        msgId: Long
    ): Result<MessageResult> {
        return handleSendMessageResponse(
            result = safeApiCall(
                apiCall = {
                    messageApi.sendFacebookMessage(
                        MessengerMessageBody(
                            msgId = msgId,
                            pageId = pageId,
                            recipientId = recipientId,
                            body = body
                        )
                    )
                }
            )
        )
    }

    suspend fun sendTwitterMessage(
        senderId: String,
        recipientId: String,
        body: String,
        msgId: Long
    ): Result<MessageResult> {
        return handleSendMessageResponse(
            result = safeApiCall(
                apiCall = {
                    messageApi.sendTwitterMessage(
                        ChatMessageBody(
                            msgId = msgId,
                            senderId = senderId,
                            recipientId = recipientId,
                            body = body
                        )
                    )
                }
            )
        )
    }

    /**
     * Unlike the other image sends, the nullable URI list goes to the API as is, and no multipart
     * parts are built here.
     */
    suspend fun sendImageTwitterMessage(
        msgId: Long,
        media: List<Uri?>?,
        pageId: String,
        patientId: String,
        body: String
    ): Result<MessageResult> {
        return handleSendMessageResponse(
            result = safeApiCall(
                apiCall = { messageApi.sendTwitterMedia(msgId, media, pageId, patientId, body) },
            )
        )
    }

    suspend fun sendInstagramMessage(
        pageId: String,
        recipientId: String,
        body: String,
        msgId: Long
    ): Result<MessageResult> {
        return handleSendMessageResponse(
            result = safeApiCall {
                // Runs inside the safeApiCall block, so the log line is written each time the send
                // is attempted, before the request goes out.
                Log.d("MessageRepository", "sendInstagramMessage: $pageId")
                messageApi.sendInstagramMessage(
                    MessengerMessageBody(
                        msgId = msgId,
                        pageId = pageId,
                        recipientId = recipientId,
                        body = body
                    )
                )
            }
        )
    }

    suspend fun resendMessage(
        msgId: Long,
        pageId: String,
        recipientId: String
    ): Result<MessageResult> {
        // Here result.data is the MessageResult itself rather than an ApiResponse wrapper, which
        // is why the null check below uses the Elvis operator on data.
        val result = safeApiCall { messageApi.resendMessage(recipientId, pageId, msgId) }
        return when (result) {
            is Result.Success -> {
                // Elvis return: a Success with no data ends the method with a default Failure
                // before anything is stored.
                val messageResult = result.data ?: return Result.Failure()
                dataBase.userDao.insertMessage(messageResult.toInteraction().toEntity())
                dataBase.roomDao.upsertUser(messageResult.toRecord().toEntity())
                // Same ordering as handleSendMessageResponse: local writes first, then the
                // read-status call, whose fold branches return from resendMessage.
                safeApiCall {
                    messageApi.updateInteractionStatus(
                        messageResult.interactionId,
                        StatusBody("read")
                    )
                }.fold(
                    onSuccess = {
                        return Result.Success(messageResult)
                    },
                    onFailure = { errorCode, errorBody ->
                        return Result.Failure(errorCode, errorBody)
                    }
                )
                Result.Failure()
            }
            is Result.Failure -> result
        }
    }

    /**
     * Differs from the text sends: the returned interaction is not written to the local DAOs, and
     * it is only marked read on the server.
     */
    suspend fun sendImageFacebookMessage(
        pageId: String,
        recipientId: String,
        imagesUri: List<Uri?>,
        msgId: Long,
    ): Result<MessageResult> {
        val imagesBodies = mutableListOf<MultipartBody.Part>()
        // Null entries are skipped, so for example [uriA, null, uriB] gives two parts and an
        // all-null list sends an empty part list.
        imagesUri.forEach { imageUri ->
            imageUri?.let {
                val file = fileUtils.getFile(it)
                // Every part uses the form name "image", and its MIME type is worked out from both
                // the URI and the resolved file.
                val pic = MultipartFactory.createPart("image", file, fileUtils.getMimeType(it, file))
                imagesBodies.add(pic)
            }
        }

        // The text fields travel as a separate part map built by buildPartMap, next to the image
        // parts.
        val result = safeApiCall { messageApi.sendFacebookMedia(imagesBodies, buildPartMap(pageId, recipientId, msgId)) }
        return when (result) {
            is Result.Success -> {
                result.data.result?.let { messageResult ->
                    safeApiCall {
                        messageApi.updateInteractionStatus(
                            messageResult.interactionId,
                            StatusBody("read")
                        )
                    }.fold(
                        onSuccess = {
                            return Result.Success(messageResult)
                        },
                        onFailure = { errorCode, errorBody ->
                            return Result.Failure(errorCode, errorBody)
                        }
                    )
                }
                // Reached when the response had no result, because both fold branches above
                // return.
                Result.Failure()
            }
            is Result.Failure -> result
        }
    }

    /**
     * Same flow as sendImageFacebookMessage, except that the parts are posted to the Instagram
     * media endpoint.
     */
    suspend fun sendImageInstagramMessage(
        pageId: String,
        recipientId: String,
        imagesUri: List<Uri?>,
        msgId: Long,
    ): Result<MessageResult> {
        val imagesBodies = mutableListOf<MultipartBody.Part>()
        // Null URIs are dropped one by one, in the same way as in sendImageFacebookMessage.
        imagesUri.forEach { imageUri ->
            imageUri?.let {
                val file = fileUtils.getFile(it)
                val pic = MultipartFactory.createPart("image", file, fileUtils.getMimeType(it, file))
                imagesBodies.add(pic)
            }
        }
        val result = safeApiCall { messageApi.sendInstagramMedia(imagesBodies, buildPartMap(pageId, recipientId, msgId)) }
        return when (result) {
            is Result.Success -> {
                result.data.result?.let { messageResult ->
                    safeApiCall {
                        messageApi.updateInteractionStatus(
                            messageResult.interactionId,
                            StatusBody("read")
                        )
                    }.fold(
                        onSuccess = {
                            return Result.Success(messageResult)
                        },
                        onFailure = { errorCode, errorBody ->
                            return Result.Failure(errorCode, errorBody)
                        }
                    )
                }
                // Reached when the response had no result, because both fold branches above
                // return.
                Result.Failure()
            }
            is Result.Failure -> result
        }
    }

    suspend fun sendChatWidgetMessage(
        senderId: String,
        recipientId: String,
        body: String,
        msgId: Long,
    ): Result<MessageResult> {
        return handleSendMessageResponse(
            result = safeApiCall {
                messageApi.sendChatWidgetMessage(
                    ChatWidgetMessageBody(
                        recipientId = recipientId, body = body, msgId = msgId,
                        senderId = senderId
                    )
                )
            }
        )
    }

    /**
     * Only the images become multipart parts here; msgId, pageId, patientId and body go to the API
     * as plain arguments.
     */
    suspend fun sendImageMessage(
        msgId: Long,
        images: List<Uri?>,
        pageId: String,
        patientId: String,
        body: String
    ): Result<MessageResult> {
        // Create a list of MultipartBody.Part to send the image data
        val imagesBodies = mutableListOf<MultipartBody.Part>()
        images.forEach { imageUri ->
            imageUri?.let {
                val file = fileUtils.getFile(it)
                val pic = MultipartFactory.createPart("image", file, fileUtils.getMimeType(it, file))
                imagesBodies.add(pic)
            }
        }
        Log.d("MessageRepository", "sendImageMessage: $imagesBodies")

        val result = safeApiCall { messageApi.sendImageMessage(msgId, imagesBodies, pageId, patientId, body) }
        return when (result) {
            is Result.Success -> {
                // No local DAO writes happen on this path; a Success leads only to the read-status
                // call.
                result.data.result?.let { messageResult ->
                    safeApiCall {
                        messageApi.updateInteractionStatus(
                            messageResult.interactionId,
                            StatusBody("read")
                        )
                    }.fold(
                        onSuccess = {
                            return Result.Success(messageResult)
                        },
                        onFailure = { errorCode, errorBody ->
                            return Result.Failure(errorCode, errorBody)
                        }
                    )
                }
                // Reached when the response had no result, because both fold branches above
                // return.
                Result.Failure()
            }
            is Result.Failure -> result
        }
    }

    /**
     * A LinkedHashMap keeps the fields in insertion order; with msgId = 42 the map holds page_id,
     * recipient_id, file_type "image" and msg_id "42".
     */
    private fun buildPartMap(pageId: String, recipientId: String, msgId: Long): LinkedHashMap<String, RequestBody> {
        return linkedMapOf<String, RequestBody>().apply {
            put("page_id", MultipartFactory.toRequestBody(pageId))
            put("recipient_id", MultipartFactory.toRequestBody(recipientId))
            put("file_type", MultipartFactory.toRequestBody("image"))
            // msg_id is the only field encoded here, directly as text/plain; the other three go
            // through MultipartFactory.toRequestBody.
            put("msg_id", msgId.toString().toRequestBody("text/plain".toMediaTypeOrNull()))
        }
    }

    suspend fun sendTemplateMessage(
        msgId: String,
        isNew: TemplateContent,
        chat: String
    ): Result<*> {
        // The API work is done by SendBulkMessageCoroutine inside safeApiCall, and the wrapped
        // outcome is then handed, together with this repository, to
        // HandleBulkMessageResponseContinuation, whose invoke result is returned.
        return HandleBulkMessageResponseContinuation(
            safeApiCall(
                apiCall = { SendBulkMessageCoroutine(this, chat, msgId, isNew)() }
            ), this
        ).invoke()
    }

    suspend fun sendGenericMessage(
        msgId: String,
        patientNumbers: List<String>,
        chat: String
    ): Result<*> {
        // Same two-step shape as sendTemplateMessage, but the call is built by
        // SendBulkMessageAction from the list of patient numbers.
        return HandleBulkMessageResponseContinuation(
            safeApiCall(
                apiCall = { SendBulkMessageAction(this, chat, msgId, patientNumbers).invoke() }
            ), this
        ).invoke()
    }

    /**
     * Like handleSendMessageResponse but with no server status call: it stores the interaction and
     * record, then returns Success. A null result maps to Failure, and a Failure passes through.
     */
    private suspend fun handleBulkMessageResponse(
        result: Result<ApiResponse<MessageResult>>
    ): Result<MessageResult> {
        // The DAO writes run on Dispatchers.IO whatever dispatcher the caller uses.
        return withContext(Dispatchers.IO) {
            when (result) {
                is Result.Success -> result.data.result?.let { messageResult ->
                    dataBase.userDao.insertMessage(messageResult.toInteraction().toEntity())
                    dataBase.roomDao.upsertUser(messageResult.toRecord().toEntity())
                    Result.Success(messageResult)
                } ?: Result.Failure()
                is Result.Failure -> result
            }
        }
    }

    /**
     * The call runs through setUserIsTypingCoroutine with workspaceId and force, and map rebuilds
     * the outcome: Success keeps the payload, and Failure keeps its code and body.
     */
    suspend fun syncChannels(
        workspaceId: String,
        force: Boolean
    ): Result<Any> {
        return safeApiCall(
            apiCall = { setUserIsTypingCoroutine(workspaceId, force) },
        ).map(
            onSuccess = { Result.Success(it) },
            onFailure = { errorCode, errorBody -> Result.Failure(errorCode, errorBody) }
        )
    }

    /**
     * Server first, local second: the DAO calls run only after a Success, and the server result is
     * returned unchanged in both cases.
     */
    suspend fun setMessageStatus(
        interactionId: String,
        status: MessageStatus,
        pageId: String,
        mobile: String,
    ): Result<ApiResponse<List<StatusResponse>>> {
        val result = safeApiCall {
            // The enum's value field is what goes on the wire, wrapped in the API's MessageStatus
            // body.
            messageApi.updateInteractionStatus(interactionId, StatusBody(status.value))
        }
        if (result is Result.Success) {
            Log.d("myLog", "MessageRepository setMessageStatus $pageId $mobile")
            // The new status reaches the stored contact row through pageId and mobile, and the
            // stored message row through interactionId.
            dataBase.roomDao.searchUsers(
                pageId,
                status,
                mobile
            )
            dataBase.userDao.searchMessages(
                interactionId,
                status
            )
        }
        return result
    }

    /**
     * Gives callers the same Flow instance on every call, since the field is assigned only once.
     */
    fun getRefreshRecentMessagesFlowFromPrefs(): Flow<Boolean> {
        return refreshRecentMessagesFlowFromPrefs
    }

    suspend fun resetRecentMessagesRefresh() {
        // Writing false to the preference makes the refresh flow emit false to its collectors.
        userPreferences.setRefreshRecentMessages(false)
    }

    /** Removes one conversation from the local inbox; nothing goes over the network. */
    suspend fun deleteRecentMessage(contactId: String, unclassifiedContactId: String) =
        persistMessages(contactId, unclassifiedContactId)

    /**
     * Sends a WhatsApp message; media already uploaded are passed by their URLs.
     */
    suspend fun sendWhatsAppMessage(
        msgId: Long,
        senderId: String,
        recipientId: String,
        body: String,
        mediaUrls: List<String>
    ): Result<MessageResult> = handleSendMessageResponse(
        result = safeApiCall { SendWhatsAppMessageLambda(this, msgId, senderId, recipientId, body, mediaUrls)() }
    )

    /** Tells the other members that the user is (or stopped) typing in the channel. */
    suspend fun setUserIsTyping(channelId: String, isTyping: Boolean): Result<Any> = syncChannels(channelId, isTyping)

    /** Deletes a message (soft delete on the server). */
    suspend fun deleteInteraction(interactionId: String): Result<Any> =
        safeApiCall { deleteInteractionCoroutine(interactionId) }

    /** Deletes the recording of a call, keeping the call itself. */
    suspend fun deleteRecording(interactionId: String): Result<ApiResponse<Any>> =
        safeApiCall { deleteRecordingCoroutine(interactionId) }

    /**
     * One page of the unified inbox for a filter: the cached page while loading, then the fetched
     * page (or the failure). A non-empty inbox selection narrows the page to those inboxes.
     */
    fun fetchPage(
        page: Int,
        pageSize: Int,
        type: InboxFilter,
        inboxes: List<String>
    ): Flow<NetworkResponse<Any?>> = flow<NetworkResponse<Any?>> {
        // The flow is cold, so no work starts until it is collected, and each collection runs it
        // again. The repository and the FlowCollector are passed in so the helper can emit the
        // cached and fetched pages itself. Any exception thrown upstream goes to
        // pagedFetchErrorLambda together with the catch collector, so that an error response can
        // still be emitted.
        recentInteractionsPageFetch(
            this@MessageRepository, this, inboxes, type, page, pageSize,
            type, inboxes, page, pageSize, inboxes
        )
    }.catch { error ->
        pagedFetchErrorLambda(this, error, inboxes, type, this@MessageRepository, page, pageSize)
    }

    /**
     * Sets an interaction's status (e.g. read) on the server and, once accepted, on the stored
     * copy; the result is the server's answer.
     */
    suspend fun updateInteractionStatus(interaction: app.interaction.Interaction, status: MessageStatus) =
        safeApiCall { messageApi.updateInteractionStatus(interaction.id, StatusBody(status.value)) }.also {
            // The local row is updated only after the server accepts the change, and also returns
            // the original result, so callers still receive the server's answer.
            if (it is Result.Success) dataBase.messageDao2().updateStatusBy(interaction.id, status)
        }
}
