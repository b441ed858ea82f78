package com.selderia.mobile.presentation.viewmodels.conversation

/**
 * Throws IndexOutOfBoundsException when phoneChannels is empty and no stored preference matches.
 */
suspend fun NewMessageViewModel.updateUserPhoneChannels(phoneChannels: List<String>) {
    val preferredPhoneNumber = preferencesRepository.getPreferredPhoneNumberFromDatabase()
    // Falls back to the first channel when no stored preference matches
    userSelectedChannelState.value = preferredPhoneNumber?.let { pref ->
        phoneChannels.firstOrNull { it.contentEquals(pref) }
    } ?: phoneChannels[0]
}
