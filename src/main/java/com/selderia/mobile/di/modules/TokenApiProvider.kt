/*
 * Builds AuthApi2 on its own OkHttp client, so its calls skip the main client's authorization
 * interceptor and token authenticator and carry only device headers.
 */
package com.selderia.mobile.di.modules

import api.AuthApi2
import com.google.gson.Gson
import com.selderia.mobile.utils.ServerSettings
import com.selderia.mobile.data.network.utils.EncryptResponseInterceptor
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenApiProvider(
    private val module: AppModuleStability,
    private val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>
) : Provider<AuthApi2> {
    override fun get(): AuthApi2 {
        return provideTokenApi(module, httpLoggingInterceptorProvider.get())
    }

    companion object {
        fun provideTokenApi(module: AppModuleStability, httpLoggingInterceptor: HttpLoggingInterceptor): AuthApi2 {
            val builder = Retrofit.Builder()
            // A new Gson() is used, so the injected Gson's configuration does not apply here.
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(DeviceHeaderInterceptor())
            clientBuilder.addInterceptor(httpLoggingInterceptor)
            // Added after the logger, this interceptor sits nearer the network, so the logger sees
            // responses only after EncryptResponseInterceptor has handled them.
            clientBuilder.addInterceptor(EncryptResponseInterceptor())
            builder.client(clientBuilder.build())
            builder.baseUrl(ServerSettings.baseUrl())
            return builder.build().create(AuthApi2::class.java)
        }
    }
}
