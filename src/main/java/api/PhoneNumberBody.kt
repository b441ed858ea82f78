/*
 * Body for buyPhoneNumber; the private field is serialized under phone_number.
 */
package api

import com.google.gson.annotations.SerializedName

class PhoneNumberBody(
    @SerializedName("phone_number")
    private val phoneNumber: String,
)
