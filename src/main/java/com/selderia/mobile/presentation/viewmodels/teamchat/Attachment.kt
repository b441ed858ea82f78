package com.selderia.mobile.presentation.viewmodels.teamchat

import android.net.Uri
import app.chat2.AttachmentType

// Attachment data class
data class Attachment(
    val attachmentType: AttachmentType,
    val uri: Uri,
    val name: String,
    val mimeType: String?,
)
