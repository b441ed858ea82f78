/*
 * Wraps the email in a body and sends it to the auth API's tenant email check.
 */
package com.selderia.mobile.data.repositories

import api.EmailBody

suspend fun AuthRepository.validateEmailRequest(email: String) =
    authApi.validateEmailTenant(EmailBody(email))
