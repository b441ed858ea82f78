/*
 * Uploads an audio file as a multipart request that sets a phone channel's custom message.
 */
package com.selderia.mobile.data.repositories

import android.net.Uri
import com.selderia.mobile.utils.MultipartFactory
import java.io.File
import okhttp3.MultipartBody
import retrofit2.Response

suspend fun PhoneChannelRepository.updateVoicemailRequest(
    audioFile: File,
    customMessage: String,
    channelId: String
): app.interaction.ApiResponse<api.UpdateVoicemailOrGreetingResponse> {
    // The MIME type comes from both the file's URI and the file itself, and labels the audio part.
    val mimeType = fileUtils.getMimeType(Uri.fromFile(audioFile), audioFile)
    val audio = MultipartFactory.createPart("audio_file", audioFile, mimeType)
    // customMessage travels as the attribute_name form field.
    val attributePart = MultipartBody.Part.createFormData("attribute_name", customMessage)
    // No safeApiCall here, so exceptions reach the caller.
    return phoneChannelsApi.addCustomMessage(audio, channelId, attributePart)
}
