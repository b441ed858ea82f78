package com.selderia.mobile.jobs

import api.SnippetApi
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.SnippetRepository
import com.selderia.mobile.data.repositories.TokenRepository
import com.selderia.mobile.di.modules.AppModuleStability
import com.selderia.mobile.di.modules.TokenApiProvider
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An ended session is renewed with the stored refresh token (TokenRepository on the token client). */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @get:Rule val app = StandInApp()

    private val tokens by lazy {
        TokenRepository(TokenApiProvider.provideTokenApi(AppModuleStability(), HttpLoggingInterceptor()), app.prefs)
    }

    @Test
    fun anEndedSessionIsRenewedWithTheRefreshToken() = runBlocking {
        val snippets = SnippetRepository(app.api<SnippetApi>())
        app.server.expireAccessTokens()
        // StandInApp's client has no TokenAuthenticator yet, so the 401 reaches the caller. Once it is built by
        // OkHttpClientProvider, the authenticator answers the 401 itself: then drop this line and the explicit
        // refreshToken() call, and the test checks the renewal through OkHttp.
        assertEquals(401, (snippets.getSnippets() as Result.Failure).errorCode)

        assertTrue(tokens.refreshToken() is Result.Success)
        assertTrue(snippets.getSnippets() is Result.Success)
    }

    @Test
    fun aRefreshTokenTheServerNoLongerKnowsFailsAndKeepsTheOldToken() = runBlocking {
        app.prefs.setRefreshToken("refresh-token-nobody-issued")
        assertEquals(401, (tokens.refreshToken() as Result.Failure).errorCode)
        assertEquals(app.login.token, app.prefs.authTokenFlow.first())
    }
}
