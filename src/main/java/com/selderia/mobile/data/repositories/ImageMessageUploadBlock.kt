/*
 * Sends an SMS with image parts through the message API, passing both numbers as arguments and
 * again, with the text and id, as multipart fields.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.utils.MultipartFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun MessageRepository.uploadImageMessage(
    msgId: Long,
    fromNumber: String,
    toNumber: String,
    msg: String,
    imagesBodies: MutableList<MultipartBody.Part>
) = messageApi.sendSmsImage(
    fromNumber,
    toNumber,
    imagesBodies,
    linkedMapOf<String, RequestBody>().apply {
        put("from_number", MultipartFactory.toRequestBody(fromNumber))
        put("to_number", MultipartFactory.toRequestBody(toNumber))
        put("msg", MultipartFactory.toRequestBody(msg))
        // Unlike the other fields, the id is turned into a plain text body directly, so 42 is sent
        // as "42".
        put("msg_id", msgId.toString().toRequestBody("text/plain".toMediaTypeOrNull()))
    }
)
