package com.selderia.mobile.data.repositories

import app.chat.RoomsResult
import app.chat.model.RoomEntity
import com.selderia.mobile.data.network.Result

// Success handler of room creation; hands the result to the repository.
class CreateRoomCoroutine(private val repository: RoomRepository) {
    /**
     * Returns whatever cacheRoom yields, so a caching failure surfaces here rather than the
     * original success.
     */
    suspend operator fun invoke(success: Result.Success<RoomsResult>): Result<RoomEntity> =
        repository.cacheRoom(success)
}
