/*
 * Fetches all users from the repository, sorts them by full name ignoring case and maps each into
 * an IxleTiaUserDto. The result is exposed as a cold Flow, so the repository is queried again on
 * each collection.
 */
package com.selderia.mobile.domain.usecases.mention

import android.util.Log
import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.ServiceRepository

class GetUsersListUseCase (
    private val userRepository: ServiceRepository,
) : UsersListUseCase {
    override operator fun invoke(): Flow<Result<List<IxleTiaUserDto>>> = flow {
        val result = userRepository.getAllUsers()
        if (result is Result.Success) {
            Log.d("GetUsersListUseCase", "getUsersList: Success")
            // Sorting runs before mapping because the comparator reads fullName on User, which the
            // DTO is not built from. For example, "bob Ray" sorts before "Carl Ann" because case
            // is ignored.
            val list = result.value.sortedWith(LowerCaseNameComparator()).map {
                IxleTiaUserDto(it.lastName, it.firstName, it.user_id, it.avatar)
            }
            emit(Result.Success(list))
        } else if (result is Result.Failure) {
            emit(result)
        }
    }
}
