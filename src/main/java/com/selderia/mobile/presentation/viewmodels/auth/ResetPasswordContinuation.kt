/*
 * Calls the repository's password reset and, on success, reads the email from the response, stores
 * it with the new password and signs in; a failure is only logged.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import com.google.gson.GsonBuilder
import com.selderia.mobile.data.network.Result
import org.json.JSONObject

/**
 * Resets the password with the reset token minus its last character; on success
 * stores the returned email and the new password.
 */
suspend fun LoginViewModel.resetPassword(
    newPassword: String,
    resetToken: String
) {
    // Drops the token's last character, so "abc1" is sent as "abc"; an empty token makes substring
    // throw.
    when (
        val result = authRepository.resetPassword(
            newPassword,
            resetToken.substring(0, resetToken.length - 1)
        )
    ) {
        is Result.Success -> {
            val gson = GsonBuilder().create()
            // Serializes the result to JSON to read results.email; a missing key throws.
            email.value = JSONObject(
                gson.toJson(result.value)
            ).getJSONObject("results").getString("email")
            password.value = newPassword
            loginIn()
            Log.d(
                "emailrp: ",
                JSONObject(
                    gson.toJson(
                        result.value
                    )
                ).getJSONObject("results").getString("email")
            )
        }

        is Result.Failure -> {
            Log.d("ResetPassword", "reset token invalid")
        }
    }
}
