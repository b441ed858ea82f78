package com.selderia.mobile.data.local.preferences

import kotlinx.coroutines.flow.FlowCollector
import inbox.MessagesCountData

/**
 * Error handler for the unread messages count flow: emits an empty count
 */
suspend fun FlowCollector<MessagesCountData>.UnreadCountFlow2(error: Throwable) {
    // The error is ignored; downstream receives a zero count with an empty list in its place.
    emit(MessagesCountData(0, emptyList()))
}
