package com.selderia.mobile.utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds the parts of multipart uploads. */
object MultipartFactory {
    /** A file part named [name], sent with the given MIME type. */
    fun createPart(name: String, file: File, mimeType: String?): MultipartBody.Part =
        createPart(name, file, file.asRequestBody(mimeType?.toMediaTypeOrNull()))

    /** A file part named [name] with a prepared body. */
    fun createPart(name: String, file: File, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, file.name, body)

    /** A plain text form field. */
    fun toRequestBody(value: String): RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())
}
