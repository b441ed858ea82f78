package contacts

/** Block status of one of a contact's channels (BLOCKED, UNBLOCKED, IN_PROGRESS). */
typealias ChannelStatus = contact.dto.BlockedStatus
