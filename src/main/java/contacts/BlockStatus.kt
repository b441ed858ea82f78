package contacts

/** Whether a contact's channel is blocked (BLOCKED, UNBLOCKED, IN_PROGRESS). */
typealias BlockStatus = contact.dto.BlockedStatus
