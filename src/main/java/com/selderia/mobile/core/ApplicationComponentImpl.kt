/*
 * Builds and holds the app-wide object graph: init fills seventeen provider fields, fifteen of
 * them SwitchingProviders that pick by integer id which object to construct when get() is called.
 * Most are wrapped by DoubleCheck, so each object is built on first get() and then reused;
 * AnalyticsManager and TokenRepository are cached only under the interface types they are bound
 * to. Nothing is constructed during init. A get() call pulls in its dependencies on demand through
 * the companion accessors, so asking for Retrofit first builds Gson and the OkHttp client, and the
 * client in turn needs the logging interceptor, user preferences, token authenticator, token API
 * and database. The same component instance is handed to the service and retained-component
 * builders.
 */
package com.selderia.mobile.core

import android.content.Context
import android.content.pm.ApplicationInfo
import api.AuthApi2
import com.google.gson.Gson
import com.twilio.audioswitch.AudioSwitch
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.DevicePreferences
import com.selderia.mobile.data.local.preferences.SettingsPreferences
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.network.utils.TokenAuthenticator
import com.selderia.mobile.data.network.utils.UpgradePlanInterceptor
import com.selderia.mobile.data.repositories.TokenRepository
import com.selderia.mobile.di.modules.AppModuleStability
import com.selderia.mobile.di.modules.DataBaseProvider
import com.selderia.mobile.di.modules.MessagesSocketProvider
import com.selderia.mobile.di.modules.OkHttpClientProvider
import com.selderia.mobile.di.modules.RetrofitProvider
import com.selderia.mobile.di.modules.TokenApiProvider
import com.selderia.mobile.utils.GsonProvider
import com.selderia.mobile.utils.managers.AnalyticsManager
import com.selderia.mobile.utils.managers.PlaybackSink
import com.selderia.mobile.utils.managers.UpgradePlanDialogController
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit
import repositories.VersionApi

/**
 * Both modules are kept for the factory calls in SwitchingProvider: appModule goes to the
 * Retrofit, OkHttp, token API, database and socket factories, and applicationContextModule
 * supplies the Application and Context.
 */
public class ApplicationComponentImpl(
    private val appModule: AppModuleStability,
    private val applicationContextModule: ApplicationContextModule
) : ApplicationBase() {
    /**
     * Alias of this that is passed to every SwitchingProvider and child builder so they can reach
     * the provider fields through the companion accessors.
     */
    private val singletonCImpl: ApplicationComponentImpl = this

    private var provideAudioSwitchProvider: Provider<AudioSwitch>

    private var provideApplicationContextProvider: Provider<Context>

    private var userPreferencesProvider: Provider<UserPreferences>

    private var providesHttpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>

    private var provideTokenApiProvider: Provider<AuthApi2>

    private var provideDataBaseProvider: Provider<DataBase>

    private var tokenAuthenticatorProvider: Provider<TokenAuthenticator>

    private var upgradePlanDialogManagerProvider: Provider<UpgradePlanDialogController>

    private var providesOkHttpClientProvider: Provider<OkHttpClient>

    private var provideGsonParserProvider: Provider<Gson>

    private var provideRetrofitProvider: Provider<Retrofit>

    private var analyticsManagerProvider: Provider<AnalyticsManager>

    /**
     * Yields the one cached AnalyticsManager, typed as PlaybackSink.
     */
    private var bindAnalyticsManagerProvider: Provider<PlaybackSink>

    private var tokenRepositoryProvider: Provider<TokenRepository>

    /**
     * Typed as VersionApi but filled from tokenRepositoryProvider through bound, so it yields a
     * cached TokenRepository.
     */
    private var provideITokenRepositoryProvider: Provider<VersionApi>

    private var provideMessagesSocketProvider: Provider<SocketService>

    private var settingsPreferencesProvider: Provider<SettingsPreferences>

    init {
        // DoubleCheck.provider wraps each provider so the instance it builds is created once and then reused.
        this.provideAudioSwitchProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 0))
        // Ids do not follow the assignment order. Because DoubleCheck builds only on the first
        // get(), the order of these assignments does not matter as long as nothing calls get()
        // before init finishes.
        this.provideApplicationContextProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 2))
        this.userPreferencesProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 1))
        this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 5))
        this.provideTokenApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 7))
        this.provideDataBaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 8))
        this.tokenAuthenticatorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 6))
        this.upgradePlanDialogManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 9))
        this.providesOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 4))
        this.provideGsonParserProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 10))
        this.provideRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 3))
        // This field is left unwrapped, and only bindAnalyticsManagerProvider below caches it, so
        // a direct get() on this field builds a new AnalyticsManager each time.
        this.analyticsManagerProvider = SwitchingProvider(singletonCImpl, 11)
        this.bindAnalyticsManagerProvider = bound(analyticsManagerProvider)
        // This field is also left unwrapped; provideITokenRepositoryProvider is the cached route
        // to the TokenRepository.
        this.tokenRepositoryProvider = SwitchingProvider(singletonCImpl, 13)
        this.provideITokenRepositoryProvider = bound(tokenRepositoryProvider)
        this.provideMessagesSocketProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 12))
        this.settingsPreferencesProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 14))
    }

    /**
     * Caches a concrete provider under the interface it is bound to; P must implement T, so a
     * binding to a type the class does not implement fails to compile.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T, P : T> bound(provider: Provider<P>): Provider<T> =
        DoubleCheck.provider(provider as Provider<T>)

    /**
     * Overrides ApplicationBase with an empty set, so no flag values are contributed here.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call makes a new builder that holds this component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceComponentBuilder(singletonCImpl)

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilder(singletonCImpl)

    /**
     * Each instance carries a fixed id, and get() constructs a new object on every call, so all
     * caching comes from the DoubleCheck wrappers set in init.
     */
    public class SwitchingProvider<T>(
        private val singletonCImpl: ApplicationComponentImpl,
        private val id: Int
    ) : Provider<T> {
        // Dependencies are read from the other providers rather than built inline, so a shared
        // object such as UserPreferences (id 1) is made once and reused by ids 4, 6, 11, 12 and
        // 13.
        override fun get(): T {
            when(id) {
                0 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl))
                    // The context is checked for null before use; construction continues only if
                    // that check passes.
                    Preconditions.checkNotNullFromProvides(context)
                    return AudioSwitch(context) as T
                }

            1 -> {
                // Takes the application context from id 2 rather than from the module directly.
                return UserPreferences(
                        getProvideApplicationContextProvider(singletonCImpl).get()
                ) as T
            }

            2 -> {
                // The module's application is looked up, and the result's
                // applicationContext is returned so no shorter-lived context is held by
                // singletons.
                val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(getApplicationContextModule(singletonCImpl))
                Preconditions.checkNotNullFromProvides(application)
                return application.applicationContext as T
            }

            3 -> {
                // Triggers OkHttp (id 4) and Gson (id 10) first if they are not yet cached.
                return RetrofitProvider.provideRetrofit(
                        getAppModule(singletonCImpl),
                        singletonCImpl.providesOkHttpClientProvider.get(),
                        singletonCImpl.provideGsonParserProvider.get()
                ) as T
            }

            4 -> {
                // createNetworkInterceptor makes a fresh UpgradePlanInterceptor on each call, but
                // this case runs only once because the client provider is cached.
                return OkHttpClientProvider.provideOkHttpClient(
                        getAppModule(singletonCImpl),
                        singletonCImpl.providesHttpLoggingInterceptorProvider.get(),
                        getUserPreferencesProvider(singletonCImpl).get(),
                        getTokenAuthenticatorProvider(singletonCImpl).get(),
                        createNetworkInterceptor(singletonCImpl),
                ) as T
            }

            5 -> {
                // For example, flags with the FLAG_DEBUGGABLE bit set give a non-zero AND, so
                // debuggable is true and the level becomes BODY; flags without that bit give 0, so
                // the level is NONE.
                val debuggable = (getProvideApplicationContextProvider(singletonCImpl).get()
                        .applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                return HttpLoggingInterceptor().apply {
                    // BODY logs full request and response bodies in debuggable builds only; the
                    // Authorization header is masked in the output.
                    this.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    redactHeader("Authorization")
                } as T
            }

            6 -> {
                // Needs the token API (id 7) and the database (id 8). The token API is built from
                // appModule and the logging interceptor, not from the client of id 4, so building
                // that client, which needs this authenticator, does not call back into itself.
                return TokenAuthenticator(
                        getUserPreferencesProvider(singletonCImpl).get(),
                        getProvideTokenApiProvider(singletonCImpl).get(),
                        getProvideDataBaseProvider(singletonCImpl).get(),
                        getProvideApplicationContextProvider(singletonCImpl).get(),
                ) as T
            }

            7 -> {
                // Shares the single logging interceptor from id 5 with the OkHttp client of id 4.
                return TokenApiProvider.provideTokenApi(
                        getAppModule(singletonCImpl),
                        getProvidesHttpLoggingInterceptorProvider(singletonCImpl).get(),
                ) as T
            }

            8 -> {
                // The context comes straight from the module factory, not from id 2, and is
                // null-checked the same way as in case 0.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl))
                Preconditions.checkNotNullFromProvides(context)
                return DataBaseProvider.provideDataBase(
                        getAppModule(singletonCImpl),
                        context
                ) as T
            }

            9 -> {
                // Has no dependencies; the one cached instance is shared by every
                // UpgradePlanInterceptor that createNetworkInterceptor makes.
                return UpgradePlanDialogController() as T
            }

            10 -> {
                // Returns the existing GsonProvider.gsonParser object instead of a new Gson; both
                // Retrofit (id 3) and the socket (id 12) receive it.
                return GsonProvider.gsonParser as T
            }

            11 -> {
                // The result is cached only by bindAnalyticsManagerProvider. Each run of this case
                // makes its own DevicePreferences through createPreferencesStore.
                return AnalyticsManager(
                        getProvideApplicationContextProvider(singletonCImpl).get(),
                        getUserPreferencesProvider(singletonCImpl).get(),
                        createPreferencesStore(singletonCImpl),
                ) as T
            }

            12 -> {
                // The VersionApi argument comes from provideITokenRepositoryProvider, so building
                // the socket also builds TokenRepository (id 13), and through it the token API (id
                // 7).
                return MessagesSocketProvider.provideMessagesSocket(
                        getAppModule(singletonCImpl),
                        getUserPreferencesProvider(singletonCImpl).get(),
                        getProvideDataBaseProvider(singletonCImpl).get(),
                        getProvideITokenRepositoryProvider(singletonCImpl).get(),
                        getProvideGsonParserProvider(singletonCImpl).get(),
                ) as T
            }

            13 -> {
                // Uses the same cached AuthApi2 as TokenAuthenticator (id 6).
                return TokenRepository(
                        getProvideTokenApiProvider(singletonCImpl).get(),
                        getUserPreferencesProvider(singletonCImpl).get(),
                ) as T
            }

            14 -> {
                // Like UserPreferences, reads the application context from id 2.
                return SettingsPreferences(getProvideApplicationContextProvider(singletonCImpl).get()) as T
            }

                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Static accessors that SwitchingProvider uses to reach the component's modules and provider
     * fields. Each getter returns the field as stored, so callers receive the caching wrapper, not
     * a new provider.
     */
    public companion object {
        @JvmStatic
        public fun getAppModule(instance: ApplicationComponentImpl): AppModuleStability =
            instance.appModule

        @JvmStatic
        public fun getApplicationContextModule(instance: ApplicationComponentImpl):
                ApplicationContextModule = instance.applicationContextModule

        @JvmStatic
        public fun getProvideAudioSwitchProvider(instance: ApplicationComponentImpl):
                Provider<AudioSwitch> = instance.provideAudioSwitchProvider

        @JvmStatic
        public fun getProvideApplicationContextProvider(instance: ApplicationComponentImpl):
                Provider<Context> = instance.provideApplicationContextProvider

        @JvmStatic
        public fun getUserPreferencesProvider(instance: ApplicationComponentImpl):
                Provider<UserPreferences> = instance.userPreferencesProvider

        @JvmStatic
        public fun getProvidesHttpLoggingInterceptorProvider(
            instance: ApplicationComponentImpl
        ): Provider<HttpLoggingInterceptor> = instance.providesHttpLoggingInterceptorProvider

        @JvmStatic
        public fun getProvideTokenApiProvider(instance: ApplicationComponentImpl):
                Provider<AuthApi2> = instance.provideTokenApiProvider

        @JvmStatic
        public fun getProvideDataBaseProvider(instance: ApplicationComponentImpl):
                Provider<DataBase> = instance.provideDataBaseProvider

        @JvmStatic
        public fun getTokenAuthenticatorProvider(instance: ApplicationComponentImpl):
                Provider<TokenAuthenticator> = instance.tokenAuthenticatorProvider

        @JvmStatic
        public fun getUpgradePlanDialogManagerProvider(
            instance: ApplicationComponentImpl
        ): Provider<UpgradePlanDialogController> = instance.upgradePlanDialogManagerProvider

        @JvmStatic
        public fun getProvidesOkHttpClientProvider(instance: ApplicationComponentImpl):
                Provider<OkHttpClient> = instance.providesOkHttpClientProvider

        @JvmStatic
        public fun getProvideGsonParserProvider(instance: ApplicationComponentImpl):
                Provider<Gson> = instance.provideGsonParserProvider

        @JvmStatic
        public fun getProvideRetrofitProvider(instance: ApplicationComponentImpl):
                Provider<Retrofit> = instance.provideRetrofitProvider

        /**
         * Returns the PlaybackSink-typed cache made by bound, not the unwrapped AnalyticsManager
         * provider.
         */
        @JvmStatic
        public fun getBindAnalyticsManagerProvider(instance: ApplicationComponentImpl):
                Provider<PlaybackSink> = instance.bindAnalyticsManagerProvider

        @JvmStatic
        public fun getProvideITokenRepositoryProvider(instance: ApplicationComponentImpl):
                Provider<VersionApi> = instance.provideITokenRepositoryProvider

        @JvmStatic
        public fun getProvideMessagesSocketProvider(instance: ApplicationComponentImpl):
                Provider<SocketService> = instance.provideMessagesSocketProvider

        @JvmStatic
        public fun getSettingsPreferencesProvider(instance: ApplicationComponentImpl):
                Provider<SettingsPreferences> = instance.settingsPreferencesProvider

        /**
         * Builds a new DevicePreferences on every call from the cached application context; id 11
         * is the caller here.
         */
        @JvmStatic
        public fun createPreferencesStore(
            instance: ApplicationComponentImpl
        ): DevicePreferences = DevicePreferences(
                (instance.provideApplicationContextProvider).get()
        )

        /**
         * Each call wraps the single cached UpgradePlanDialogController in a new
         * UpgradePlanInterceptor; id 4 is the caller here.
         */
        @JvmStatic
        public fun createNetworkInterceptor(
            instance: ApplicationComponentImpl
        ): UpgradePlanInterceptor = UpgradePlanInterceptor(
                (instance.upgradePlanDialogManagerProvider).get()
        )
    }
}
