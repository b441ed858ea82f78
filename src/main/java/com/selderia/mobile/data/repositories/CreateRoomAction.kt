/*
 * Creates a room through the internal room API from a name, a privacy flag and a list of
 * participant ids.
 */
package com.selderia.mobile.data.repositories

import api.InternalCommRoomApi
import api.CreateRoomRequest

suspend fun InternalCommRoomApi.createRoomAction(
    roomName: String, isPrivate: Boolean, participantsIds: List<String>
) = createRoom(CreateRoomRequest(roomName, isPrivate, participantsIds))
