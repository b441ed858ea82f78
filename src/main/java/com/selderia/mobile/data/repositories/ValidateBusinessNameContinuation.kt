/*
 * Wraps the business name in a body and sends it to the auth API for validation.
 */
package com.selderia.mobile.data.repositories

import api.BusinessBody

suspend fun AuthRepository.validateBusinessNameRequest(businessName: String) =
    authApi.validateBusinessName(BusinessBody(businessName))
