/*
 * Sends the email and password as one sign-up body through the auth API.
 */
package com.selderia.mobile.data.repositories

import api.SignUpBody

suspend fun AuthRepository.signUpRequest(email: String, password: String) =
    authApi.signUpTenant(SignUpBody(email, password))
