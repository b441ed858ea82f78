package com.selderia.mobile.presentation.ui.screens

import api.CallSentimentResult
import com.selderia.mobile.domain.model.Sentiment
import com.selderia.mobile.presentation.viewmodels.UiResult

/** The caller's side of the analysis (the user on outbound calls, the client on inbound ones). */
internal val CallSentimentResult.first: CallSentimentResult.PartySentiment get() = caller

/** The receiver's side of the analysis. */
internal val CallSentimentResult.second: CallSentimentResult.PartySentiment get() = receiver

/** The party's sentiment as the sheet shows it (NEUTRAL for an unknown label). */
internal val CallSentimentResult.PartySentiment.details: Sentiment get() = Sentiment.fromLabel(sentiment.label)

/** String resource of the failure's message (null when it carries only text). */
internal val UiResult.Failure<*>.errorStringRes: Int? get() = errorMessageStringId

