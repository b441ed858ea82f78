package com.selderia.mobile.domain.usecases.channels

import android.util.Log
import app.mapper.RoomMapper
import app.model.UserChannel
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repositories.IUserRepository
import retrofit2.HttpException

class GetInternalChannelUseCase(
    private val iUserRepository: IUserRepository
) : InternalChannelUseCase {
    override suspend fun invoke(): Flow<UiResult<List<UserChannel?>?>> {
        return iUserRepository.getInternalChannels().map {
            Log.d("GetInternalChannelUseCase", "invoke: $it")
            when (it){
                is NetworkResponse.ResourceError -> {
                    // An HTTP error means the server answered, so it is not flagged as a network
                    // error; any other throwable is shown as "No Connection".
                    when(it.throwable){
                        is HttpException -> {
                            // Any data carried with the error is still mapped and passed as
                            // value2, so the screen can keep showing it.
                            UiResult.Failure(errorMessage = it.throwable.message(),
                                isNetworkError = false,
                                value2 = it.data?.map { item -> RoomMapper.toRoom(item) })
                        }
                        else -> {
                            UiResult.Failure(errorMessage = "No Connection",
                                isNetworkError = true,
                                value2 = it.data?.map { item -> RoomMapper.toRoom(item) })
                        }
                    }
                }
                is NetworkResponse.ResourceLoading -> {
                    // Loading may carry data already held, which is mapped and shown while
                    // refreshing.
                    UiResult.Refreshing(it.data?.map { item -> RoomMapper.toRoom(item)})
                }
                is NetworkResponse.ResourceSuccess -> {
                    UiResult.Success(it.data.map { item -> RoomMapper.toRoom(item) })
                }
            }
        }
    }
}
