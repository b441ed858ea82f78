/*
 * Turns the repository's flow of channel network responses into UI states, mapping each carried
 * entity list through RoomMapper.toRoom. Loading becomes Refreshing and success becomes Success,
 * each keeping whatever data is present. An error becomes Failure that still carries the mapped
 * data. HTTP errors use the exception's message, and any other throwable gets a fixed
 * no-connection message with the network flag set.
 */
package com.selderia.mobile.domain.usecases.channels

import android.util.Log
import app.mapper.RoomMapper
import app.model.UserChannel
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repositories.ServiceRepository
import retrofit2.HttpException

class GetInternalChannelUseCase(
    private val iUserRepository: ServiceRepository
) : InternalChannelUseCase {
    override suspend fun invoke(): Flow<UiResult<List<UserChannel?>?>> {
        // The explicit type arguments fix each branch's result to UiResult of a nullable list, so
        // Failure, Refreshing and Success all fit one output type.
        return iUserRepository.getUserChannelsFlow().map<NetworkResponse<List<app.chat.model.InternalChannelEntity>>, UiResult<List<UserChannel?>?>> {
            Log.d("GetInternalChannelUseCase", "invoke: $it")
            when (it){
                is NetworkResponse.ResourceError -> {
                    when(val throwable = it.throwable){
                        is HttpException -> {
                            // Any data carried with the error is still mapped and passed as
                            // value, so the screen can keep showing it.
                            UiResult.Failure(errorMessage = throwable.message(),
                                isNetworkError = false,
                                value = it.data?.map { item -> RoomMapper.toRoom(item) })
                        }
                        else -> {
                            // Every throwable that is not an HttpException lands here and is
                            // reported as a network error.
                            UiResult.Failure(errorMessage = "No Connection",
                                isNetworkError = true,
                                value = it.data?.map { item -> RoomMapper.toRoom(item) })
                        }
                    }
                }
                is NetworkResponse.ResourceLoading -> {
                    UiResult.Refreshing(it.data?.map { item -> RoomMapper.toRoom(item)})
                }
                is NetworkResponse.ResourceSuccess -> {
                    UiResult.Success(it.data?.map { item -> RoomMapper.toRoom(item) })
                }
            }
        }
    }
}
