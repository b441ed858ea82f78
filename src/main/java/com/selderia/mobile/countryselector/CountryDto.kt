/*
 * Holds a parsed country entry and converts it to Country, turning a null dial code into an empty
 * string.
 */
package com.selderia.mobile.countryselector

public data class CountryDto(
    private var code: String,
    private var dial_code: String?,
    private var name: String
) {
    /**
     * code and name pass through unchanged.
     */
    public fun toCountry(): Country = Country(
            code = code,
            dialCode = dial_code ?: "",
            name = name
    )
}
