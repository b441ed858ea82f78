package com.selderia.mobile.data.repositories

/** The user repository's implementation, under the name its extension helpers use. */
typealias UserRepository = UserRepositoryImpl
