/*
 * Turns each RoomEvent from the room screen into a UI effect. A successful create opens the new
 * room's thread, a successful update pops the back stack, an error shows a short toast, and
 * dismissal returns to the team chat home inside the main graph. Any other event is ignored.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.MainGraphNavOptions
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.RoomEvent
import kotlinx.coroutines.flow.FlowCollector

class CreateRoomEventCollector(
    private val navController: NavHostController,
    private val context: Context,
) : FlowCollector<RoomEvent> {

    override suspend fun emit(value: RoomEvent) {
        when (value) {
            is RoomEvent.CreateRoomSuccess -> {
                // The route that ThreadRouteBuilder returns for this room gets is_room_arg=true
                // appended as a query parameter before navigating.
                val destination = NavigationRoutes.ThreadRouteBuilder.createRoute(
                    "thread",
                    value.roomId,
                ) + "?is_room_arg=true"
                navController.navigate(destination, builder = ThreadNavOptions)
            }

            is RoomEvent.UpdateRoomSuccess -> navController.popBackStack()
            is RoomEvent.ShowError -> Toast.makeText(
                context,
                value.message,
                Toast.LENGTH_SHORT,
            ).show()

            RoomEvent.Dismissed -> {
                // The main graph route is built by hand here, with the team chat home route passed
                // as main_screen_arg.
                val destination = "main_graph_route?main_screen_arg=${NavigationRoutes.TeamChatHomeRoute.route}"
                navController.navigate(destination, builder = MainGraphNavOptions)
            }

            else -> Unit
        }
    }
}
