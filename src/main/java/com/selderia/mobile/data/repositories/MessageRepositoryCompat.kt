/*
 * Adapts names and argument shapes between MessageRepository and MessageSendApi: aliases for
 * response fields, and send helpers that build the body each API method takes from loose
 * arguments. sendTwitterMedia sends through sendWhatsappMessage, dropping null URIs and sending a
 * null list as empty.
 */
package com.selderia.mobile.data.repositories

import android.net.Uri
import api.MessageSendApi
import app.interaction.ApiResponse
import app.message.body.WhatsAppMessageBody
import app.messaging.MessageResult
import chat.recent.RecentInteraction
import com.selderia.mobile.utils.MultipartFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Names under which MessageRepository and its helpers reach the message API and its models.

/** The tag names a bulk message is sent to. */
typealias TemplateContent = List<String>

/** The single result of a response, under the name part of the callers use. */
val <T> ApiResponse<T>.result: T?
    get() = results

/**
 * The server's id of the interaction a sent message created.
 */
val MessageResult.interactionId: String
    get() = interaction_id

/** The cached form of a recent interaction. */
fun RecentInteraction.toEntity() = toSnapshot()

/** Sends a WhatsApp message whose media are already uploaded (their URLs). */
suspend fun MessageSendApi.sendTwitterMedia(
    msgId: Long,
    media: List<Uri?>?,
    pageId: String,
    patientId: String,
    body: String
): ApiResponse<MessageResult> = sendWhatsappMessage(
    WhatsAppMessageBody(msgId, pageId, patientId, body, media.orEmpty().filterNotNull().map { it.toString() })
)

/** Sends an MMS: images with a text, from one number to another. */
suspend fun MessageSendApi.sendImageMessage(
    msgId: Long,
    imagesBodies: List<MultipartBody.Part>,
    fromNumber: String,
    toNumber: String,
    msg: String
): ApiResponse<MessageResult> = sendSmsImage(
    fromNumber,
    toNumber,
    imagesBodies,
    linkedMapOf<String, RequestBody>().apply {
        // Every field also travels as a multipart part. MultipartFactory builds the text parts,
        // while msg_id is built here as text/plain from the number, e.g. 42 becomes "42".
        // linkedMapOf keeps the parts in this order.
        put("from_number", MultipartFactory.toRequestBody(fromNumber))
        put("to_number", MultipartFactory.toRequestBody(toNumber))
        put("msg", MultipartFactory.toRequestBody(msg))
        put("msg_id", msgId.toString().toRequestBody("text/plain".toMediaTypeOrNull()))
    }
)

/** Sends an internal message to another tenant. */
suspend fun MessageSendApi.resendMessage(recipientId: String, pageId: String, msgId: Long): MessageResult =
    sendYobiMessage(api.TenantMessageBody(msgId, pageId, recipientId))
