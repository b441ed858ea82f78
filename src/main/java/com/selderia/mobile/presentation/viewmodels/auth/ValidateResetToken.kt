/*
 * Checks a password reset token with the auth repository and, on success, sets the login model's
 * validResetToken flag.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import com.selderia.mobile.data.network.Result

class ValidateResetToken (private val model: LoginViewModel, private val resetToken: String){
    /**
     * Needs a non-empty token, since an empty one makes the substring end -1.
     */
    suspend operator fun invoke(){
        // The token is validated without its last character.
        val result = model.authRepository.validateResetPasswordToken(resetToken.substring(0, resetToken.length - 1));
        if (result is Result.Success) {
            model.validResetToken.value = true
            Log.d("ResetToken", "reset token valid")
        } else if (result is Result.Failure) {
            Log.d("ResetToken", "reset token invalid")
        }
    }
}
