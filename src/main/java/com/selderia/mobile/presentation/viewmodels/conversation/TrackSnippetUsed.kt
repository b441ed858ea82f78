/*
 * Records a SNIPPET_USED analytics event for the current conversation, sending the snippet's title
 * and only the length of its body, never the body text itself.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import models.Snippet

internal suspend fun ConversationViewModel.TrackSnippetUsed(snippet: Snippet) {
    this@TrackSnippetUsed.trackAnalyticsEventUseCase(
        AnalyticsEvent.SNIPPET_USED,
        mapOf(
            AnalyticsParam.CONVERSATION_ID to id,
            AnalyticsParam.IS_CONTACT to (type == "contacts"),
            AnalyticsParam.SNIPPET_TITLE to snippet.title,
            AnalyticsParam.SNIPPET_BODY_LENGTH to snippet.body.length,
        ),
    )
}
