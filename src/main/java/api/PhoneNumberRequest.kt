package api

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT user_phonenumber/value: the number the user prefers to call and text from.
 */
data class PhoneNumberRequest(
    @SerializedName("phone_number") val phoneNumber: String,
)
