/*
 * Declares a use case, called like a function, that returns a flow of Boolean flags.
 */
package com.selderia.mobile.domain.usecases.user

import kotlinx.coroutines.flow.Flow

interface AccountNumberUseCase {
    operator fun invoke(): Flow<Boolean>
}
