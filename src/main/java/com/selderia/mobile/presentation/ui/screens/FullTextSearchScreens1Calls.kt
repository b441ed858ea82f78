package com.selderia.mobile.presentation.ui.screens

/** The matching interactions of the loaded pages. */
internal val app.search.InteractionsSearchResult.messages: List<app.messaging.MessageResult> get() = data

