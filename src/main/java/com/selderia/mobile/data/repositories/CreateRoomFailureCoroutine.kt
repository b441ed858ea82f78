package com.selderia.mobile.data.repositories

import app.chat.model.RoomEntity
import com.selderia.mobile.data.network.Result

// Failure handler of room creation; passes the failure through unchanged.
class CreateRoomFailureCoroutine {
    /**
     * Returning the same object keeps failure details intact for the caller.
     */
    suspend operator fun invoke(failure: Result.Failure): Result<RoomEntity> = failure
}
