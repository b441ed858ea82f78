package com.selderia.mobile.domain.usecases.mention

import android.util.Log
import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.UserService

class GetUsersListUseCase (
    private val userRepository: UserService,
) : UsersListUseCase {
    /**
     * The flow emits exactly one value per collection, unless the result is neither Success nor
     * Failure, in which case it completes without emitting.
     */
    override operator fun invoke(): Flow<Result<List<IxleTiaUserDto>>> = flow {
        val result = userRepository.getUsersList()
        if (result is Result.Success) {
            Log.d("GetUsersListUseCase", "getUsersList: Success")
            // Users are sorted by lowercased displayName before mapping; null displayNames sort
            // first, since compareValues orders null before any value.
            val list = result.data.sortedWith(LowerCaseNameComparator()).map {
                IxleTiaUserDto(it.lastName.orEmpty(), it.firstName.orEmpty(), it.userId, it.avatar.orEmpty())
            }
            emit(Result.Success(list))
        } else if (result is Result.Failure) {
            emit(result)
        }
    }
}
