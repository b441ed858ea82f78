/*
 * Requests a password reset email for one address, packaged as an API built around a request
 * lambda.
 */
package com.selderia.mobile.data.repositories

import api.ResetPasswordLinkBody
import app.interaction.ApiResponse

class SendResetPasswordLinkAction(
    private val repository: AuthRepository,
    private val email: String
) : API<ApiResponse<Any?>> by API({
    repository.authApi.sendResetPasswordEmail(body = ResetPasswordLinkBody(email = email)) })
