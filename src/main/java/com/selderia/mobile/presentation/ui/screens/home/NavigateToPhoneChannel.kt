/*
 * Navigates to the phone channel route with query arguments: channel_value carries the dialer's
 * fullNumber, while channel_type and channel_name both carry the PHONE type value.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.net.Uri
import androidx.navigation.NavHostController
import app.model.ChannelType
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class NavigateToPhoneChannel(
    private val navHostController: NavHostController,
    private val dialerViewModel: DialerViewModel,
) : () -> Unit {
    override fun invoke() {
        // Uri.encode escapes characters such as "+" and spaces, so the number stays a single query
        // value.
        navHostController.navigate(
            route = NavigationRoutes.PhoneChannelRoot.value +
                "?channel_value=${Uri.encode(dialerViewModel.fullNumber)}" +
                "&channel_type=${ChannelType.PHONE.value}" +
                "&channel_name=${ChannelType.PHONE.value}",
        )
    }
}
