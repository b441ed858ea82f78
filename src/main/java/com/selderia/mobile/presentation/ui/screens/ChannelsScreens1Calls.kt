package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.utils.isValidPhoneNumber

/** Phone number checks of the channel settings. */
internal object PaddingModifiers {
    /** True when the number parses as a valid number of the region (e.g. "US"); false for none. */
    fun isPhoneValid(phone: String?, regionCode: String): Boolean =
        phone != null && isValidPhoneNumber(phone, regionCode)
}

