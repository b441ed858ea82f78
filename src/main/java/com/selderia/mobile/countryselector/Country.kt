package com.selderia.mobile.countryselector

/**
 * Fields are private and exposed through explicit getters; data-class equality still compares all
 * three fields.
 */
public data class Country(
    private val code: String,
    private val dial_code: String,
    private val name: String
) {
    public fun getCode(): String = code

    public fun getDialCode(): String = dial_code

    public fun getName(): String = name

    public companion object {
        /**
         * Built once with the companion and shared by every getUnitedStates caller.
         */
        private val US: Country = Country(
                code = "US",
                dial_code = "+1",
                name = "United States"
        )

        public fun getUnitedStates(): Country = US
    }
}
