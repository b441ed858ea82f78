/*
 * Defines a private lambda that returns any Result.Failure it receives unchanged.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.network.Result

private val IdentityMapper = { failure: Result.Failure -> failure }
