package com.selderia.mobile.presentation.ui.composables.contacts

/** How PersonalInformation formats its value: PHONE values are formatted as phone numbers. */
enum class InfoType {
    NONE,
    PHONE
}
