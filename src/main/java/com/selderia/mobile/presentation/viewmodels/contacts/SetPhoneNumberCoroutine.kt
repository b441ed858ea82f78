/*
 * Checks fullPhoneNumber for a block and feeds each result to SetPhoneNumberCollector, which
 * stores only number in the row.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

private suspend fun setPhoneNumberCoroutine(
    model: AddContactViewModel,
    fullPhoneNumber: String,
    index: Int,
    channelField: ChannelField,
    number: String,
) {
    model.isChannelBlockedUseCase(fullPhoneNumber)
        .collect(SetPhoneNumberCollector(model, index, channelField, number))
}
