package api

/** The preferences endpoints (preferred phone number...) are those of PhoneNumberApi2. */
typealias PreferencesApi = PhoneNumberApi2
