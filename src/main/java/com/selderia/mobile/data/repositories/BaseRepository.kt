/*
 * Runs suspending API calls on Dispatchers.IO and turns anything they throw into Result.Failure
 * rather than letting it propagate; a normal return is logged and wrapped in Result.Success. The
 * companion and top-level safeApiCall both go through runSafeApiCall to one private subclass
 * instance, so every entry point shares this handling.
 */
package com.selderia.mobile.data.repositories

import android.util.Log
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseRepository {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> =
        withContext(Dispatchers.IO) {
            try {
                val response = apiCall()
                Log.d("BaseRepository", "$response")
                Result.Success(response)
            } catch (throwable: Throwable) {
                Log.e(
                    "BaseRepository",
                    "safeApiCall Error - Message:" + throwable.message + " $throwable"
                )
                // An HttpException keeps its status code and error body, with the first flag set
                // only for status 422 and the second false; any other throwable is reported as a
                // network error with no code.
                when (throwable) {
                    is HttpException -> Result.Failure(
                        throwable.code() == 422,
                        false,
                        throwable.code(),
                        throwable.response()?.errorBody()
                    )
                    else -> Result.Failure(isNetworkError = true)
                }
            }
        }

    companion object {
        /** safeApiCall for callers without a repository instance. */
        suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> = runSafeApiCall(apiCall)
    }
}

/**
 * BaseRepository is abstract, so this private singleton lets the file-level functions reach the
 * inherited member safeApiCall.
 */
private object AnyRepository : BaseRepository()

/** Runs an API call as BaseRepository.safeApiCall does: failures come back as Result.Failure. */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> = runSafeApiCall(apiCall)

private suspend fun <T> runSafeApiCall(apiCall: suspend () -> T): Result<T> = AnyRepository.safeApiCall(apiCall)
