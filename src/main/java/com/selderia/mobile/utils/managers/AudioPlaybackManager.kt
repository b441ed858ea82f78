/*
 * Wraps one ExoPlayer set up for speech and exposes Compose state for a queue of audio items, the
 * playing flag and the speed. Callers fill items, then start playback by id or through
 * playOrResume. Both the player listener and each control method write isPlaying, so the UI should
 * read that state rather than the player. Nothing rebuilds the player after release.
 */
package com.selderia.mobile.utils.managers

import android.annotation.SuppressLint
import android.content.Context
import app.media.AudioItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

class AudioPlaybackManager(context: Context) {

    private val audioAttributes =
        AudioAttributes
            .Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
            .build()

    @SuppressLint("UnsafeOptInUsageError")
    private val player: ExoPlayer

    @SuppressLint("UnsafeOptInUsageError")
    private val loadControl: LoadControl

    var currentPlayingAudioItem: AudioItem? = null
        private set

    val isPlaying: MutableState<Boolean>

    val items = mutableStateListOf<AudioItem>()

    val playbackRate: MutableState<Float>

    init {

        // Playback starts once 500 ms is buffered, or 1000 ms after a stall, and the buffer holds
        // between 3 and 10 seconds of audio.
        loadControl =
            DefaultLoadControl
                .Builder()
                .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setBufferDurationsMs(
                    /* minBufferMs = */ 3000,
                    /* maxBufferMs = */ 10000,
                    /* bufferForPlaybackMs = */ 500,
                    /* bufferForPlaybackAfterRebufferMs = */ 1000,
                ).build()

        player =
            ExoPlayer
                .Builder(context)
                .setLoadControl(loadControl)
                .build()

        isPlaying = mutableStateOf(false)
        playbackRate = mutableStateOf(1f)

        // Passing true lets the player handle audio focus on its own.
        player.setAudioAttributes(audioAttributes, true)

        val listener =
            object : Player.Listener {
                // The ended state is mapped back to isPlaying here; the player's own playing flag
                // is mirrored below.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            isPlaying.value = false
                        }
                    }
                }

                // A failed load leaves the flag false, so the UI does not show a dead item as
                // playing.
                override fun onPlayerError(error: PlaybackException) {
                    isPlaying.value = false
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    this@AudioPlaybackManager.isPlaying.value = isPlaying
                }
            }

        player.addListener(listener)
    }

    /**
     * index must lie in 0..items.size or addAll throws; inserting shifts later items but does not
     * change what is playing.
     */
    fun addItems(index: Int, items: List<AudioItem>) {
        this.items.addAll(index, items)
    }

    fun prependItems(items: List<AudioItem>) {
        this.items.addAll(0, items)
    }

    fun playItem(audioId: String) {
        // An id not in items returns without touching the player; with duplicate ids the first
        // match wins.
        val audioItem = items.firstOrNull { it.audioId == audioId } ?: return

        currentPlayingAudioItem = audioItem

        val mediaItem = MediaItem.fromUri(audioItem.audioUrl)

        // Replacing the media item drops whatever was loaded, so each call starts the chosen item
        // from its beginning.
        player.setMediaItem(mediaItem)

        player.prepare()
        player.play()

        // Set at once so the UI updates before the listener reports onIsPlayingChanged.
        isPlaying.value = true
    }

    fun release() {
        return player.release()
    }

    /**
     * The speed is stored and given to the player whether or not it is playing.
     */
    fun setPlaybackRate(value: Float) {
        player.setPlaybackSpeed(value)

        playbackRate.value = value
    }

    fun playOrResume() {
        if (player.currentMediaItem != null) {
            // An ended item is rewound so the toggle replays it instead of staying at the end.
            if (player.playbackState == Player.STATE_ENDED) {
                player.seekToDefaultPosition()
            }
            togglePlayPause()
        } else {
            val firstItem = items.firstOrNull() ?: return

            currentPlayingAudioItem = firstItem

            playItem(firstItem.audioId)
        }
    }

    fun pause() {
        if (isPlaying.value) {
            player.pause()
            // stop returns the player to idle, which is why togglePlayPause prepares again before
            // play.
            player.stop()

            isPlaying.value = false
        }
    }

    fun togglePlayPause() {
        if (isPlaying.value) {
            player.pause()
        } else {
            if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
            }
            player.play()
        }

        // Read back from the player, which may not report playing yet while it buffers; the
        // listener corrects the value later.
        isPlaying.value = player.isPlaying
    }

    fun cyclePlaybackRate() {
        val cycleRates = listOf(1f, 2f, 3f)

        // Only exact values 1, 2 or 3 are found: 2 moves to 3, 3 wraps to 1, and a rate such as
        // 1.5 gives -1 and resets to 1.
        val index = cycleRates.indexOf(playbackRate.value)

        if (index == -1) {
            return setPlaybackRate(cycleRates.first())
        }

        // Increase playback speed or reset to first option
        return setPlaybackRate(cycleRates.getOrElse(index + 1) { cycleRates.first() })
    }
}
