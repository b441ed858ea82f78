/*
 * Fills a lazy list from the view model's available phone numbers by reading the current state and
 * building one PhoneNumberItemContent that all rows share.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.foundation.lazy.LazyListScope
import app.messaging.YobiPhoneNumberResult
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel
import kotlin.jvm.internal.Lambda

internal class PhoneNumberListContent(
    private val yobiNumberViewModel: YobiNumberViewModel,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val success = yobiNumberViewModel.availablePhoneNumbersList.value
        // The cast throws ClassCastException unless the state is Success, so this must run only
        // after loading has succeeded.
        success as UiResult.Success<List<YobiPhoneNumberResult>>
        // A null value becomes an empty list, which gives zero rows.
        val items = success.value.orEmpty()
        val phoneNumberItemContent = PhoneNumberItemContent(items, yobiNumberViewModel)
        // With key = null, rows are keyed by position, and every content type resolves to null
        // through NullItemKeyLambda.
        p1.items(
            count = items.size,
            key = null,
            contentType = ItemsContentTypeLambda(
                NullItemKeyLambda,
                items,
            ),
            itemContent = { index -> phoneNumberItemContent(index) },
        )
    }
}
