/*
 * Unwraps a success value, casts it to IgnoreSnippetActionEdit, maps it with toResult and rewraps
 * it; any other value type throws ClassCastException.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.network.Result
import dto.IgnoreSnippetActionEdit

private object ApiResponseMapper : (Result.Success<*>) -> Result.Success<Any?> {
    override fun invoke(value: Result.Success<*>): Result.Success<Any?> = value.value.let {
        (it as IgnoreSnippetActionEdit).toResult()
    }.let { Result.Success(it) }

}
