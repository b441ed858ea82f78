package com.selderia.mobile.data.repositories

import app.chat.RoomsResult
import app.chat.model.RoomEntity

/** The cached form of a room the backend returned. */
fun RoomsResult.toRoomEntity(): RoomEntity = RoomEntity(
    roomId = roomId,
    avatar = avatar,
    roomName = roomName,
    tenantId = tenantId,
    createdDt = createdDt,
    updatedDt = updatedDt,
    isPrivate = isPrivate,
)
