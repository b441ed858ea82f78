/*
 * Restores the forwarding number to the view model's initial value, and turns call forwarding on
 * only when that initial number passes the phone check for region "US".
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.internal.Lambda
import com.selderia.mobile.utils.isValidPhoneNumber

class ChannelsRegionResetAction(private val channelsViewModel: ChannelsViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        channelsViewModel.apply {
            updateForwardNumber(initialForwarding.value)
            callForwardingActive.value =
                PaddingModifiers.isPhoneValid(initialForwarding.value, "US")
        }
    }
}
