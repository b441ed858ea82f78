package repositories

import com.selderia.mobile.data.network.Result

/**
 * The success value is typed Any, so callers get no typed payload.
 */
interface SignupApi {
    suspend fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        companyName: String
    ): Result<Any>
}
