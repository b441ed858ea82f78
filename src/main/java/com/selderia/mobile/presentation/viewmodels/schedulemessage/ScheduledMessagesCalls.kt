package com.selderia.mobile.presentation.viewmodels.schedulemessage

import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesByIdUseCase

/** The scheduled messages of one contact (isContact) or unclassified channel. */
internal operator fun GetScheduledMessagesByIdUseCase.invoke(id: String, isContact: Boolean) =
    getScheduledMessagesById(id, isContact)
