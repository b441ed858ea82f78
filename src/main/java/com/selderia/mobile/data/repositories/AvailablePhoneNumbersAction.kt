/*
 * Asks the phone number API for available numbers, filtering by country and area and capping
 * results at the given limit.
 */
package com.selderia.mobile.data.repositories

import api.FilterByArea
import api.PhoneNumberApi

suspend fun PhoneNumberApi.availablePhoneNumbersAction(
    country: String, area: Int, limit: Int
) = findAvailablePhoneNumbers(
    FilterByArea(
        country, area, limit
    )
)
