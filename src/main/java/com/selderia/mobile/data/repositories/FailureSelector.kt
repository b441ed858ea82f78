/*
 * Identity function over Result.Failure that returns its argument unchanged.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.network.Result

object FailureSelector : (Result.Failure) -> Result.Failure {
    override fun invoke(outer: Result.Failure): Result.Failure = outer
}
