/*
 * Reports that a message translation was viewed, with the conversation id, whether it is a contact
 * conversation, and the target language.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.translation.Translation

/**
 * Body of the coroutine launched by `ConversationViewModel.trackMessageTranslationViewed`.
 */
internal suspend fun ConversationViewModel.trackMessageTranslationContinuation(
    messageTranslation: Translation,
) {
    // IS_CONTACT is true only when type is "contacts".
    trackAnalyticsEventUseCase(
        AnalyticsEvent.MESSAGE_TRANSLATED_VIEWED,
        mapOf(
            AnalyticsParam.CONVERSATION_ID to id,
            AnalyticsParam.IS_CONTACT to (type == "contacts"),
            AnalyticsParam.TARGET_LANGUAGE to messageTranslation.targetLanguage,
        ),
    )
}
