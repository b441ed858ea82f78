package com.selderia.mobile.di.modules

import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.utils.EncryptResponseInterceptor
import com.selderia.mobile.data.network.utils.TokenAuthenticator
import com.selderia.mobile.data.network.utils.UnauthorizedResponseInterceptor
import com.selderia.mobile.data.network.utils.UpgradePlanInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpClientProvider(
    private val module: AppModuleStability,
    private val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    private val userPreferencesProvider: Provider<UserPreferences>,
    private val tokenAuthenticatorProvider: Provider<TokenAuthenticator>,
    private val upgradePlanInterceptorProvider: Provider<UpgradePlanInterceptor>
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        return provideOkHttpClient(
            module,
            httpLoggingInterceptorProvider.get(),
            userPreferencesProvider.get(),
            tokenAuthenticatorProvider.get(),
            upgradePlanInterceptorProvider.get()
        )
    }

    companion object {
        fun provideOkHttpClient(
            module: AppModuleStability,
            httpLoggingInterceptor: HttpLoggingInterceptor,
            userPreferences: UserPreferences,
            tokenAuthenticator: TokenAuthenticator,
            upgradePlanInterceptor: UpgradePlanInterceptor
        ): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Authentication handling is always installed, as the client outlives sign-in and
            // sign-out: the header interceptor and the authenticator read the stored token on each
            // request, and with none stored they add no header and make no refresh.
            // A network interceptor sees responses only from actual network calls, not cached
            // ones.
            builder.addNetworkInterceptor(UnauthorizedResponseInterceptor())
            builder.addInterceptor(upgradePlanInterceptor)
            // OkHttp asks the authenticator for new credentials when a response comes back
            // 401.
            builder.authenticator(tokenAuthenticator)
            builder.addInterceptor(AuthorizationHeaderInterceptor(userPreferences))
            // Added after the auth interceptors so that it runs inside them on each request.
            builder.addInterceptor(EncryptResponseInterceptor())
            builder.addInterceptor(httpLoggingInterceptor)
            // Connecting may take up to 60 seconds and reads and writes up to 120 seconds each, so
            // a stalled call can hang for several minutes.
            builder.connectTimeout(1, TimeUnit.MINUTES)
            builder.writeTimeout(120, TimeUnit.SECONDS)
            builder.readTimeout(120, TimeUnit.SECONDS)
            val client = builder.build()
            return client
        }
    }
}
