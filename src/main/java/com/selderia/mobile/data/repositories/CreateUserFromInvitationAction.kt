/*
 * Wraps one invitation signup: invoke() packs the captured email, names, password and token into a
 * CreateUserBody and posts it.
 */
package com.selderia.mobile.data.repositories

import app.registration.CreateUserBody

class CreateUserFromInvitationAction(
    private val authRepository: AuthRepository,
    private val email: String,
    private val firstName: String,
    private val lastName: String,
    private val password: String,
    private val token: String,
) {
    suspend operator fun invoke() = authRepository.authApi.createUser(
        CreateUserBody(email, firstName, lastName, password, token)
    )
}
