/*
 * Declares a callable contract that returns a Flow of Result-wrapped lists of user DTOs.
 */
package com.selderia.mobile.domain.usecases.mention

import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.Flow

interface UsersListUseCase {
    operator fun invoke(): Flow<Result<List<IxleTiaUserDto>>>
}
