/*
 * Creates the main Retrofit instance: get resolves the OkHttp client and Gson, and provideRetrofit
 * joins them with the server base URL, so APIs built from it inherit that client's interceptors.
 */
package com.selderia.mobile.di.modules

import com.google.gson.Gson
import com.selderia.mobile.utils.ServerSettings
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(
    private val module: AppModuleStability,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val gsonProvider: Provider<Gson>
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get())
    }

    companion object {
        fun provideRetrofit(module: AppModuleStability, okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            val builder = Retrofit.Builder()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.client(okHttpClient)
            // ServerSettings.baseUrl() is called on each build, so each instance uses the URL
            // returned at that moment.
            builder.baseUrl(ServerSettings.baseUrl())
            return builder.build()
        }
    }
}
