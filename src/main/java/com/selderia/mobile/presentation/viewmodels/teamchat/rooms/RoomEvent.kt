/*
 * Room events: an error with an optional message, a dismissal, and create or update success
 * holding a room id.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat.rooms

sealed class RoomEvent{
    class ShowError(val message: String?) : RoomEvent()
    object Dismissed : RoomEvent()
    data class CreateRoomSuccess(val roomId: String) : RoomEvent()
    data class UpdateRoomSuccess(private val roomId: String) : RoomEvent()
}
