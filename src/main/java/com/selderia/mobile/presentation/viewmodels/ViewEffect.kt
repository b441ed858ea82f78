package com.selderia.mobile.presentation.viewmodels

import androidx.annotation.StringRes
import com.selderia.mobile.R

sealed class ViewEffect {
    object Dismissed : ViewEffect()

    /**
     * Without arguments, ShowError falls back to the generic something_went_wrong string; message is
     * optional extra text.
     */
    data class ShowError(
        @StringRes val errorMessageId: Int = R.string.something_went_wrong,
        val message: String? = null
    ) : ViewEffect()

    data class ShowSnackBar(val message: String) : ViewEffect()

    data class ViewProfileError(val message: String) : ViewEffect()
}
