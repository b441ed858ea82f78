package com.selderia.mobile.utils.managers

import H7.a_2

/**
 * Playback control surface whose state changes are reported through the callback given to
 * setStateCallback.
 */
interface PlaybackSink {
    fun prepare()
    fun flush()
    fun play()
    fun setSource(src: String)

    fun setStateCallback(callback: a_2)

    fun stop()
}
