package app.chat

/** A team-chat message notification as the socket delivers it. */
typealias MessageNotification = TeamChatMessageNotification
