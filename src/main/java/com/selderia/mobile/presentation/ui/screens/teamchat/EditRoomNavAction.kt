package com.selderia.mobile.presentation.ui.screens.teamchat

import android.net.Uri
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import app.chat.model.RoomEntity

class EditRoomNavAction(
    private val room: RoomEntity?,
    private val navHostController: NavHostController
) : Function0<Unit> {
    /**
     * A null room is not rejected: each argument then reads "null" in the route.
     */
    override fun invoke() {
        val route = NavigationRoutes.CreateRoomRoute.route
        val roomId = room?.roomId
        val roomName = Uri.encode(room?.roomName)
        val isPrivate = room?.isPrivate
        val roomAvatar = Uri.encode(room?.avatar)
        // Name and avatar are encoded before going into the query string, so characters such as
        // & or = do not change how the arguments are parsed.
        navHostController.navigate(
            "$route?${"is_editing_arg"}=true&${"room_id_arg"}=$roomId&${"room_name_arg"}=$roomName&${"is_private_arg"}=$isPrivate&${"room_avatar_arg"}=$roomAvatar"
        )
    }
}
