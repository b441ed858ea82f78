/*
 * Enumerates the social sign-in providers the auth screens can offer.
 */
package com.selderia.mobile.presentation.viewmodels.auth

/** Social sign-in providers offered on the login and sign-up screens. */
enum class SocialProvider {
    GOOGLE,
    APPLE,
    FACEBOOK
}
