/*
 * Returns the Failure it is given unchanged, with no side effects.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.network.Result

internal class SignUpResultContinuation {
    suspend operator fun invoke(
        response: Result.Failure
    ): Result.Failure
    {
        return response
    }
}
