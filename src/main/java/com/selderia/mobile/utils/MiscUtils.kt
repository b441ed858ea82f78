/*
 * Two small helpers: one copies a string to the system clipboard, and the other picks the drawable
 * icon shown for each channel type. The icon helper is a composable because
 * ImageVector.vectorResource must be called from composition.
 */
package com.selderia.mobile.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.selderia.mobile.R
import app.model.ChannelType

fun String.copyToClipboard(context: Context) {
    val clipboardHelper =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // A plain-text clip labelled "message"; setting it replaces whatever clip was there before.
    val clipData = ClipData.newPlainText("message", this)
    clipboardHelper.setPrimaryClip(clipData)
    Log.d("copyToClipBoard", "copyToClipBoard: ")
}

@Composable
fun ChannelType.channelIcon(isAlternate: Boolean = false): ImageVector {
    // This is a when expression with no else branch, so the compiler demands a branch for every
    // ChannelType value.
    return when (this) {
        ChannelType.CHAT -> {
            ImageVector.vectorResource(id = R.drawable.ic_chat)
        }
        ChannelType.PHONE -> {
            // isAlternate matters only for PHONE, which then shows the same chat icon as CHAT and
            // ZOOM.
            if (isAlternate) ImageVector.vectorResource(id = R.drawable.ic_chat)
            else ImageVector.vectorResource(R.drawable.ic_headset)
        }
        ChannelType.FACEBOOK -> {
            ImageVector.vectorResource(R.drawable.ic_sm_facebook)
        }
        ChannelType.EMAIL -> {
            ImageVector.vectorResource(id = R.drawable.ic_mail)
        }
        ChannelType.INSTAGRAM -> {
            ImageVector.vectorResource(id = R.drawable.ic_sm_instagram)
        }
        ChannelType.TWITTER -> {
            ImageVector.vectorResource(id = R.drawable.ic_sm_twitter)
        }
        ChannelType.VIBER -> {
            ImageVector.vectorResource(id = R.drawable.ic_sm_viber)
        }
        ChannelType.WHATSAPP -> {
            ImageVector.vectorResource(id = R.drawable.ic_sm_whatsapp)
        }
        ChannelType.YOBI -> {
            ImageVector.vectorResource(id = R.drawable.ic_yobi)
        }
        ChannelType.ZOOM -> {
            ImageVector.vectorResource(id = R.drawable.ic_chat)
        }
        ChannelType.CHAT_WIDGET -> {
            ImageVector.vectorResource(id = R.drawable.ic_chat_widget)
        }
    }
}
