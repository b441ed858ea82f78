/*
 * Contract for getting channels as a flow of UI states, called like a function.
 */
package com.selderia.mobile.domain.usecases.channels

import app.model.UserChannel
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow

interface InternalChannelUseCase {
    suspend operator fun invoke(): Flow<UiResult<List<UserChannel?>?>>
}
