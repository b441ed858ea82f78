/*
 * Navigates to the phone channel route using path segments: the dialer's fullNumber, followed by
 * the PHONE channel type value twice.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import app.model.ChannelType
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel

class NavigateToChannelPath(
    private val navHostController: NavHostController,
    private val dialerViewModel: DialerViewModel,
) : () -> Unit {
    override fun invoke() {
        // fullNumber is inserted without encoding, so "555" gives PhoneChannelPath + "/555/" +
        // phone value + "/" + phone value.
        navHostController.navigate(
            route = NavigationRoutes.PhoneChannelPath.value +
                "/${dialerViewModel.fullNumber}" +
                "/${ChannelType.PHONE.value}" +
                "/${ChannelType.PHONE.value}",
        )
    }
}
