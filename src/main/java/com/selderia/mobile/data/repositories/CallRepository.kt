/*
 * Holds the call-transfer API that coroutines reach through callApi.
 */
package com.selderia.mobile.data.repositories

import api.CallTransferApi

class CallRepository(
    internal val callApi: CallTransferApi,
) : BaseRepository()
