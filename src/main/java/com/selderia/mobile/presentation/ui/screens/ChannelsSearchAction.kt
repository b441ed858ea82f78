/*
 * Click callback that copies the initial forwarding number into the view model and turns call
 * forwarding on only when that number is a valid phone number. It then navigates up.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import com.selderia.mobile.utils.isValidPhoneNumber
import kotlin.jvm.internal.Lambda

internal class ChannelsSearchAction(
    private val channelsViewModel: ChannelsViewModel,
    private val navHostController: NavHostController,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Both reads cast initialForwarding's value to String, so it must hold a non-null String
        // or the cast throws.
        channelsViewModel.updateForwardNumber(channelsViewModel.initialForwarding.value as String)
        channelsViewModel.callForwardingActive.value =
            isValidPhoneNumber(
                channelsViewModel.initialForwarding
                    .value as String,
                "US",
            )
        navHostController.navigateUp()
    }
}
