package com.selderia.mobile.countryselector

import com.google.gson.annotations.SerializedName

/**
 * One entry of the country list (assets); data-class equality compares all three fields.
 */
public data class Country(
    val code: String,
    @SerializedName("dial_code")
    val dialCode: String,
    val name: String
) {
    public companion object {
        /** The default country of the pickers. */
        public val unitedStates: Country = Country(
                code = "US",
                dialCode = "+1",
                name = "United States"
        )
    }
}
