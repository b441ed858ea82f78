/*
 * Lets a suspend call be stored and passed around as an API value.
 */
package com.selderia.mobile.data.repositories

/**
 * A request as a value: the *Action classes are `API<T> by API({ ...call... })`, so an action can
 * be handed to safeApiCall like any suspend block.
 */
interface API<T> : suspend () -> T

/** Wraps the given call as an API action. */
fun <T> API(call: suspend () -> T): API<T> = object : API<T> {
    // The call runs on every invoke; no result is kept between invocations.
    override suspend fun invoke(): T = call()
}
