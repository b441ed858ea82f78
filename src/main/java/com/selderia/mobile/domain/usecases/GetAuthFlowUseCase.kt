/*
 * Builds a cold flow that runs LogOutUserRoutine against the auth repository each time it is
 * collected.
 */
package com.selderia.mobile.domain.usecases

import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.data.repositories.LogOutUserRoutine
import kotlinx.coroutines.flow.flow

class GetAuthFlowUseCase(
    private val authRepository: AuthRepository,
) {
    operator fun invoke() = flow { LogOutUserRoutine(authRepository)(this) }
}
