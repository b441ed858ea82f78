package com.selderia.mobile.data.models.contact

/** Whether a contact's channel is blocked (BLOCKED, UNBLOCKED, IN_PROGRESS). */
typealias BlockStatus = contact.dto.BlockedStatus
