/*
 * Failure callback for contact loading; its empty body leaves all state unchanged.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.network.Result

internal object ContactsFailureHandler : (Result.Failure) -> Unit {
    override fun invoke(failure: Result.Failure) {
    }
}
