package api

/** The phone-number purchase endpoints. */
typealias YobiNumberApi = PhoneNumberApi
