/*
 * Gson model pairing an email, a phone and the is_updated flag.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Account(
    private val email: Email,
    @SerializedName("is_updated")
    val isUpdated: Boolean,
    val phone: Phone
)
