/*
 * Adapts a flow of nullable strings into a flow of Uri values. collect wraps the downstream
 * collector in RingtoneUriCollector and subscribes that wrapper to upstream, so each upstream
 * value is converted and re-emitted in order on the collecting coroutine.
 */
package com.selderia.mobile.data.repositories

import android.media.RingtoneManager
import android.net.Uri

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RingtoneUriFlow(private val upstream: Flow<String?>) : Flow<Uri> {

    override suspend fun collect(collector: FlowCollector<Uri>) {
        upstream.collect(RingtoneUriCollector(collector))
    }

    class RingtoneUriCollector(private val collector: FlowCollector<Uri>) : FlowCollector<String?> {

        // Falls back to the default ringtone when the stored value is missing or can't be parsed.
        override suspend fun emit(value: String?) {
            val uri = value?.let {
                try {
                    Uri.parse(it)
                } catch (exception: Exception) {
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                }
            } ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            // Each upstream value produces exactly one downstream emission.
            collector.emit(uri)
        }
    }
}
