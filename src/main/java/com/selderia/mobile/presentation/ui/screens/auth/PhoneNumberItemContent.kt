/*
 * Renders one phone number row for a given index and passes PhoneNumberItem a
 * SendPhoneNumberAction built from the view model and that row's item.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.messaging.YobiPhoneNumberResult
import com.selderia.mobile.presentation.ui.composables.items.PhoneNumberItem
import com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel

internal class PhoneNumberItemContent(
    private val items: List<YobiPhoneNumberResult>,
    private val yobiNumberViewModel: YobiNumberViewModel
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index comes from LazyListScope.items with a count of items.size, so it stays in
        // range while this list is unchanged.
        val phoneNumberItem = items[index]
        PhoneNumberItem(
            Modifier,
            phoneNumberItem.phone_number,
            phoneNumberItem.region,
            phoneNumberItem.locality,
            SendPhoneNumberAction(yobiNumberViewModel, phoneNumberItem)
        )
    }
}
