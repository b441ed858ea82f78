package com.selderia.mobile.presentation.ui.composables.conversation

import android.app.DownloadManager
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

// Sheets of the conversation screen (ViewConversationScreen): the options of a selected message and
// the player of a call recording.

/** Options of the selected message: delete it, copy its text (the message's action menu). */
@Composable
fun InteractionOptionsBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onDeleteClick: () -> Unit,
    onCopyClick: () -> Unit,
) {
    MessageActionMenuContent(modifier = modifier, onDelete = onDeleteClick, onCopy = { onCopyClick(); onDismiss() })
}

/**
 * A call recording: what call it was and with whom, a play/pause button (one MediaPlayer kept in
 * playerState, released by the screen when the sheet closes), and share, download, copy-link and
 * transcription actions. A download goes through the system DownloadManager; its id is handed to
 * onDownloadClick so the screen can tell when it completes.
 */
@Composable
fun CallRecordingBottomSheet(
    modifier: Modifier = Modifier,
    recordUrl: String,
    onShareClick: () -> Unit,
    title: String,
    name: String,
    date: String,
    isOutgoing: Boolean,
    onDownloadClick: (Long) -> Unit,
    playing: MutableState<Boolean>,
    playerState: MutableState<MediaPlayer?>,
    onCopyClick: () -> Unit,
    onTranscribeClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = title, style = MaterialTheme.typography.h6)
        Text(text = (if (isOutgoing) "To " else "From ") + name, style = MaterialTheme.typography.body1)
        Text(text = date, style = MaterialTheme.typography.caption)
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            IconButton(onClick = {
                val player = playerState.value ?: MediaPlayer().also { created ->
                    created.setDataSource(recordUrl)
                    created.setOnCompletionListener { playing.value = false }
                    created.prepare()
                    playerState.value = created
                }
                if (playing.value) player.pause() else player.start()
                playing.value = !playing.value
            }) {
                Icon(imageVector = Icons.Default.PlayArrow, contentDescription = if (playing.value) "Pause" else "Play")
            }
            IconButton(onClick = onShareClick) { Icon(imageVector = Icons.Default.Share, contentDescription = "Share") }
            IconButton(onClick = onCopyClick) { Icon(imageVector = Icons.Default.ContentCopy, contentDescription = "Copy") }
        }
        SheetRow(text = "Download", onClick = { onDownloadClick(downloadRecording(context, recordUrl)) })
        SheetRow(text = "Transcription", onClick = onTranscribeClick)
    }
}

/** Starts the system download of a recording into Downloads; returns the download's id. */
private fun downloadRecording(context: Context, recordUrl: String): Long {
    val uri = Uri.parse(recordUrl)
    val request = DownloadManager.Request(uri)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "recording")
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    return manager.enqueue(request)
}

@Composable
private fun SheetRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.body1,
    )
}
