/*
 * Turns a successful result into Success(true) only when its value, cast to ApiResponse, has
 * status 200; other value types fail the cast.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.network.Result
import app.interaction.ApiResponse

object SuccessStatusMapper : (Result.Success<*>) -> Result.Success<Boolean> {
    override fun invoke(result: Result.Success<*>) = Result.Success((result.value as ApiResponse<*>).status == 200)
}
