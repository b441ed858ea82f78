/*
 * Sends the opposite of the current user's do-not-disturb flag, "Off" when it is on; with no user,
 * nothing is sent.
 */
package com.selderia.mobile.presentation.viewmodels.home

import kotlinx.coroutines.flow.first

public suspend fun HomeViewModel.toggleDoNotDisturb() {
        userState.first()?.let { user ->
            when (user.isDoNotDisturb) {
                true -> iUserRepository.setDoNotDisturb(user.dataUserId, "Off")
                false -> iUserRepository.setDoNotDisturb(user.dataUserId, "On")
            }
        }
    }
