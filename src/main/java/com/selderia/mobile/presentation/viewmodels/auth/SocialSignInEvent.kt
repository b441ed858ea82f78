/*
 * Social sign-in results: a link tagged with its provider, or an error carrying a message.
 */
package com.selderia.mobile.presentation.viewmodels.auth

sealed class SocialSignInEvent {
    data class SocialSignInLink(val type: SocialProvider, val link: String) : SocialSignInEvent()
    data class SocialSignInError(val message: String) : SocialSignInEvent()
}
