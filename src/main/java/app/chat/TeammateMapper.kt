/*
 * Copies a chat user record into the app's Teammate model, treating every bot as connected.
 */
package app.chat

import app.chat2.ChatRole
import models.Teammate

object TeammateMapper {

    /**
     * isConnected is true when the user is active or is a bot, so active=false with is_bot=true
     * still gives true. botType goes through ChatRole.fromValue even when it is null.
     */
    fun mapTeammate(teammateResponse: TeamChatUserResult): Teammate {
        return Teammate(
            id = teammateResponse.user_id,
            username = teammateResponse.username,
            firstname = teammateResponse.firstname,
            lastname = teammateResponse.lastname,
            avatar = teammateResponse.avatar,
            isConnected = teammateResponse.isConnected || teammateResponse.isBot,
            isBot = teammateResponse.isBot,
            botType = ChatRole.fromValue(teammateResponse.botType)
        )
    }


}
