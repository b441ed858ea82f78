package app.chat

/** The server's reply to a sent team-chat message (interaction_id, data, created_dt...). */
typealias SendMessageResponse = TeamChatSendMessageResult
