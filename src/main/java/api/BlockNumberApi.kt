/*
 * Two POST calls: one sends a BlockContactBody to change block status, the other asks whether a
 * number is blocked.
 */
package api

import app.interaction.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BlockNumberApi {
    @POST("block_unblock_numbers")
    suspend fun blockUnblockNumber(
        @Body body: BlockContactBody,
    ): ApiResponse<String>

    @POST("is_blocked_number")
    suspend fun isBlockedNumber(
        @Body body: ChannelValueBody,
    ): ApiResponse<Boolean>
}
