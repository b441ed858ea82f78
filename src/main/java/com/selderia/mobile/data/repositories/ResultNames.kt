package com.selderia.mobile.data.repositories

import app.interaction.ApiResponse
import com.selderia.mobile.data.network.Result

/** toResult called with the result as its argument. */
fun <T> toResult(result: Result<ApiResponse<T>>): Result<T> = result.toResult()
