/*
 * Renders a card for one recorded call: a header with the transcription and sentiment actions,
 * then the phone number and date, a progress slider with elapsed and total time, a play/pause
 * button, and delete and download buttons. A background effect prepares a MediaPlayer from the URL
 * and stores it in the caller-owned playerState. Until that happens, a spinner takes the place of
 * the controls. The play/pause button toggles the player and starts a CountDownTimer, which works
 * out the elapsed position from the time remaining and updates the slider once a second. When the
 * URL changes or the card leaves composition, the player is paused and released and the shared
 * state is cleared. The download button queues the file with the system DownloadManager.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import android.app.DownloadManager
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.Environment
import android.util.Log
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.classification.callsentiment.showSentimentButton
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selderia.mobile.presentation.ui.theme.AppColors

private const val TAG = "AudioPlayer"

/**
 * The caller owns playing and playerState, and this composable writes to both. That lets a parent
 * see whether audio is playing and which player is live, for example to stop it from elsewhere.
 */
@Composable
fun AudioPlayer(
    modifier: Modifier = Modifier,
    audioUrl: String,
    onDeleteClicked: () -> Unit,
    type: String,
    phoneNumber: String,
    date: String,
    canDelete: Boolean = true,
    onDownloadRecordStart: (Long) -> Unit,
    playing: MutableState<Boolean>,
    playerState: MutableState<MediaPlayer?>,
    showTranscriptionBottomSheet: () -> Unit,
    showSentimentStatus: () -> Unit
) {
    // Holds the elapsed playback time in milliseconds as a Float, so it can feed the Slider
    // directly. It is updated only by the progress timer and reset by onFinish, never read back
    // from the player.
    val currentPosition = remember {
        mutableStateOf(0f)  // Current position of the audio
    }

    val showDeleteRecordDialog = remember {
        mutableStateOf(false)
    }

    // Keeps the active progress timer so each button press can cancel the previous one before
    // starting another. Without this, two timers would both write currentPosition.
    val positionTimer = remember {
        mutableStateOf<CountDownTimer?>(null)
    }

    // Falls back to 0 both while no player is published and if getDuration throws in the player's
    // current state. With 0, the slider range collapses to 0..0 and the total time reads "00:00".
    val duration = try {
        playerState.value?.duration ?: 0
    } catch (ex: Exception) {
        0
    }

    val context = LocalContext.current

    // The effect is keyed on the playerState holder and the URL, so it prepares a new player
    // whenever either one is replaced. It runs on Dispatchers.IO because prepare() blocks while
    // the remote data source is opened.
    LaunchedEffect(key1 = playerState, key2 = audioUrl) {
        Log.d(TAG, "AudioPlayer: is launched")
        // The outer try catches failures from constructing or configuring the MediaPlayer. Those
        // only get logged, which also leaves the spinner showing.
        withContext(Dispatchers.IO) {
            try {
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )

                // A failed setDataSource or prepare releases the player and tells the user. The
                // player is not published, so the spinner stays and no controls are shown.
                try {
                    mediaPlayer.setDataSource(audioUrl)
                    mediaPlayer.prepare()
                } catch (ex: Exception) {
                    Log.e(TAG, "AudioPlayer: $audioUrl", ex)
                    mediaPlayer.release()
                    // Toast has to be shown on the main thread, so the call switches back from IO
                    // first.
                    withContext(Dispatchers.Main) { Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
                    return@withContext
                }
                // Publishing the player triggers recomposition, which swaps the spinner for the
                // time labels and the play button.
                playerState.value = mediaPlayer

            } catch (ex: Exception) {
                Log.e(TAG, "AudioPlayer: Prepare media player: audio url: $audioUrl", ex)
            }
        }
    }

    // The effect is keyed only on audioUrl, so onDispose runs both when the card leaves
    // composition and just before a new URL is loaded. Pausing happens before release, and the
    // shared state is cleared after release so nothing keeps using a released player. Any
    // exception during this teardown is swallowed.
    DisposableEffect(key1 = audioUrl) {
        onDispose {
            playerState.value?.let {
                try {
                    if (playing.value) {
                        it.pause()
                    }
                    it.release()
                    playerState.value = null
                    playing.value = false
                } catch (ex: Exception) {

                }
            }
        }
    }

    // The dialog stays up while the flag is true. Dismissing it or pressing the negative button
    // clears the flag. The positive button only calls onDeleteClicked and leaves removing the card
    // to the caller.
    if (showDeleteRecordDialog.value) {
        showConfirmDialog(
            onDismiss = { showDeleteRecordDialog.value = false },
            title = stringResource(id = R.string.title_delete_record),
            phrase = stringResource(id = R.string.title_delete_record_description),
            positiveText = stringResource(id = R.string.delete),
            negativeText = stringResource(id = R.string.ok),
            negativeAction = {
                showDeleteRecordDialog.value = false
            },
            positiveAction = { onDeleteClicked() }
        )
    }

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
    ) {
        // In the header row, the type label takes all the width the two action buttons leave free.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                type,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 10.dp),
                style = MaterialTheme.typography.subtitle1
            )
            OutlinedButton(onClick = showTranscriptionBottomSheet) {
                Text(text = stringResource(id = R.string.transcription))
            }
            showSentimentButton(onClick = showSentimentStatus)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                phoneNumber,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 5.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2
            )
            Text(
                date,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                style = MaterialTheme.typography.body2
            )

            // Snapshot of the player for this composition. Null means it is still loading (or
            // failed to load) and the spinner is shown instead of the controls.
            val safeAudioPlayer = playerState.value

            // Reading safeAudioPlayer chooses between the controls and the loading spinner. The
            // slider is shown in both cases.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column {
                    // The slider is disabled, so it only displays progress. Its value is clamped
                    // to at least 0, and its upper bound is the duration in milliseconds, clamped
                    // the same way.
                    Slider(value = if(currentPosition.value >= 0) currentPosition.value else 0f,
                        onValueChange = {
                            if (safeAudioPlayer != null && it >= 0) {
                                currentPosition.value = it
                                safeAudioPlayer.seekTo(it.toInt())
                            }

                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = false,
                        valueRange = 0f..if (duration >= 0) duration.toFloat() else 0f,
                        steps = 0
                    )

                    if (safeAudioPlayer != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The elapsed label shows currentPosition, which is the timer's
                            // estimate rather than the player's own position. It reads "00:00"
                            // until playback has started.
                            Text(
                                text = formatTime(currentPosition.value.toLong()),
                                color = AppColors.grayOnSurface,
                                style = MaterialTheme.typography.caption
                            )

                            Text(
                                text = formatTime(duration.toLong()),
                                color = AppColors.grayOnSurface,
                                style = MaterialTheme.typography.caption
                            )
                        }

                        // The button first pauses or starts the player based on isPlaying and
                        // mirrors that into playing. It then always replaces the progress timer,
                        // sizing it to the time left from the player's current position. After a
                        // pause, the new timer stops on its first tick because playing is false.
                        IconButton(
                            onClick = {
                                if (safeAudioPlayer.isPlaying) {
                                    safeAudioPlayer.pause()
                                    playing.value = false
                                } else {
                                    safeAudioPlayer.start()
                                    playing.value = true
                                }

                                positionTimer.value?.cancel()
                                val timer = object : CountDownTimer((duration - safeAudioPlayer.currentPosition).toLong(), 1000) {
                                    // The elapsed time is derived from the time remaining. For
                                    // example, with a duration of 90000 ms and a press at position
                                    // 30000, the timer runs for 60000 ms. A tick with 59000 left
                                    // sets the position to 90000 - 59000 = 31000, which displays
                                    // as "00:31".
                                    override fun onTick(millisUntilFinished: Long) {
                                        if (playing.value == false) {
                                            cancel()
                                        } else {
                                            currentPosition.value = duration.toFloat() - millisUntilFinished
                                        }
                                    }

                                    // The countdown reached the end of the recording, so playback
                                    // is treated as finished. The icon goes back to play and the
                                    // slider returns to the start.
                                    override fun onFinish() {
                                        playing.value = false
                                        currentPosition.value = 0f  // Reset position when it finishes
                                    }
                                }

                                timer.start()
                                positionTimer.value = timer

                            },
                            modifier = Modifier
                                .padding(vertical = 10.dp)
                                .align(Alignment.CenterHorizontally)
                                .size(64.dp),
                        ) {
                            // Even while playing is true, the play icon is shown once the player's
                            // position equals the duration. If reading currentPosition throws, the
                            // pause icon is shown instead.
                            val icon = if(playing.value) {
                                try {
                                    if (safeAudioPlayer.currentPosition == duration) {
                                        R.drawable.play_circle
                                    } else {
                                        R.drawable.pause_circle
                                    }
                                } catch (ex: Exception) {
                                    R.drawable.pause_circle
                                }
                            } else {
                                R.drawable.play_circle
                            }

                            Icon(
                                painter = painterResource(icon),
                                contentDescription = "image",
                                modifier = Modifier.fillMaxSize(),
                                tint = Color.Unspecified
                            )
                        }
                    } else {
                        // This grey circular placeholder, with a spinner inside, takes the place
                        // of the time labels and the play button until a player is published.
                        Box (
                            modifier = Modifier
                                .background(AppColors.graySurface, CircleShape)
                                .padding(8.dp)
                                .align(Alignment.CenterHorizontally),
                            contentAlignment = Alignment.Center
                        ){
                            CircularProgressIndicator(
                                modifier = Modifier.size(32.dp)
                            )
                        }

                    }
                }
            }
        }

        // This is the action row. Both buttons use weight 1, so they split the row evenly, or the
        // download button fills it alone when delete is hidden.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.Center
        ){

            // Pressing delete pauses any playback and clears playing before opening the
            // confirmation dialog, so audio does not keep running behind it. The spacer is added
            // only together with the delete button.
            if (canDelete) {
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.medium,
                    border = BorderStroke(1.dp, AppColors.grayBorder),
                    contentPadding = PaddingValues(vertical = 10.dp),
                    onClick = {
                        if (playing.value) {
                            playerState.value?.pause()
                            playing.value = false
                        }
                        showDeleteRecordDialog.value = true
                    }
                ) {
                    Text(text = stringResource(id = R.string.delete))
                }

                Spacer(modifier = Modifier.width(8.dp))
            }

            // On click, the button builds a DownloadManager request for the same URL. It copies
            // the WebView CookieManager cookie for that URL into a "cookie" header. The file name
            // is guessed from the URL with audio/mpeg as the fallback type, and the file goes into
            // the public Downloads directory with a notification that stays after completion. The
            // returned download id is passed to onDownloadRecordStart so the caller can follow the
            // download, and a toast shows the target path.
            Button(
                modifier = Modifier.weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                contentPadding = PaddingValues(vertical = 10.dp),
                onClick = {
                    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                    val uri = Uri.parse(audioUrl)
                    val request = DownloadManager.Request(uri)

                    val title = URLUtil.guessFileName(audioUrl, "", "audio/mpeg")

                    request.setTitle(title)
                    request.setDescription("Downloading recording please wait")
                    val cookie = CookieManager.getInstance().getCookie(audioUrl)
                    request.addRequestHeader("cookie", cookie)
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        title
                    )
                    val downloadId = downloadManager.enqueue(request)

                    onDownloadRecordStart.invoke(downloadId)

                    Toast.makeText(
                        context, context.getString(R.string.downloading) + " "
                                + Environment.DIRECTORY_DOWNLOADS + "/" + title,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            ) {
                Text(text = stringResource(id = R.string.download))
            }
        }
    }
}

/** Formats a time in milliseconds as minutes and seconds, e.g. 75000 gives "01:15". */
private fun formatTime(millis: Long): String {
    // Integer division drops partial seconds, so 75999 ms also gives "01:15". Minutes are not
    // wrapped into hours, so 6000000 ms gives "100:00". The ROOT locale keeps the digits ASCII
    // whatever the device locale is.
    val totalSeconds = millis / 1000
    return String.format(java.util.Locale.ROOT, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}
