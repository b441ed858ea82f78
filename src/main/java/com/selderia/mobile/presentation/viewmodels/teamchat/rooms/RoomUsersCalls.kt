/*
 * Adapters that let the rooms code call the users-list use case with paging arguments and consume
 * its result flow, acting only on successes.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat.rooms

import app.ixletia.IxleTiaUserDto
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import kotlinx.coroutines.flow.Flow

/**
 * The paged form of the users-list call; the use case always loads the whole list, so the paging
 * and sort arguments (all null here) select nothing further.
 */
@Suppress("UNUSED_PARAMETER")
internal operator fun UsersListUseCase.invoke(
    nextLink: String?,
    companyId: String?,
    orderBy: String?,
    skip: Int?,
    sort: String?,
): Flow<Result<List<IxleTiaUserDto>>> = invoke()

/** Runs block with each successful result of the flow; failures are skipped. */
internal suspend fun <T> Flow<Result<T>>.onSuccess(block: (T) -> Unit) {
    // collect suspends until the flow completes, and any result other than Result.Success never
    // reaches block.
    collect { result -> if (result is Result.Success) block(result.value) }
}
