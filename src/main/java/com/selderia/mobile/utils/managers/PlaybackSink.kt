/*
 * Declares what a playback target must offer, from source and preparation to a state callback.
 */
package com.selderia.mobile.utils.managers

import com.selderia.mobile.domain.usecases.analytics.AnalyticsAction

interface PlaybackSink {
    fun prepare()
    fun flush()
    fun play()
    fun setSource(src: String)

    fun setStateCallback(callback: AnalyticsAction)

    fun stop()
}
