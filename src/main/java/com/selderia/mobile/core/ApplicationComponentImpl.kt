package com.selderia.mobile.core

import A.p0_2
import android.content.Context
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
import h6.N_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import repositories.VersionApi

/**
 * Singleton-scope component: every dependency is reached through a provider field, and each id
 * below maps to exactly one binding.
 */
public class ApplicationComponentImpl(
    private val appModule: AppModuleStability,
    private val applicationContextModule: g9.a_2
) : ApplicationBase() {
    /**
     * Alias of this, so providers capture the component itself rather than a copy of any field.
     */
    private val singletonCImpl: ApplicationComponentImpl = this

    private var provideAudioSwitchProvider: w9.a_2<AudioSwitch>

    private var provideApplicationContextProvider: w9.a_2<Context>

    private var userPreferencesProvider: w9.a_2<UserPreferences>

    private var providesHttpLoggingInterceptorProvider: w9.a_2<HttpLoggingInterceptor>

    private var provideTokenApiProvider: w9.a_2<AuthApi2>

    private var provideDataBaseProvider: w9.a_2<DataBase>

    private var tokenAuthenticatorProvider: w9.a_2<TokenAuthenticator>

    private var upgradePlanDialogManagerProvider: w9.a_2<UpgradePlanDialogController>

    private var providesOkHttpClientProvider: w9.a_2<OkHttpClient>

    private var provideGsonParserProvider: w9.a_2<Gson>

    private var provideRetrofitProvider: w9.a_2<ha.w_2>

    private var analyticsManagerProvider: w9.a_2<AnalyticsManager>

    private var bindAnalyticsManagerProvider: w9.a_2<PlaybackSink>

    private var tokenRepositoryProvider: w9.a_2<TokenRepository>

    private var provideITokenRepositoryProvider: w9.a_2<VersionApi>

    private var provideMessagesSocketProvider: w9.a_2<SocketService>

    private var settingsPreferencesProvider: w9.a_2<SettingsPreferences>

    /**
     * Assignment order does not matter for correctness because SwitchingProvider resolves fields
     * lazily on get(), but every field must be assigned before the first get() reaches it.
     */
    init {
        // j9.a_2.a wraps each provider so the instance it builds is created once and then reused.
        this.provideAudioSwitchProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 0))
        this.provideApplicationContextProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 2))
        this.userPreferencesProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 1))
        this.providesHttpLoggingInterceptorProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 5))
        this.provideTokenApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 7))
        this.provideDataBaseProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 8))
        this.tokenAuthenticatorProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 6))
        this.upgradePlanDialogManagerProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 9))
        this.providesOkHttpClientProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 4))
        this.provideGsonParserProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 10))
        this.provideRetrofitProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 3))
        // Left unwrapped on purpose: only the bound PlaybackSink view below is cached, so this raw
        // provider builds a new AnalyticsManager on each get().
        this.analyticsManagerProvider = SwitchingProvider(singletonCImpl, 11)
        this.bindAnalyticsManagerProvider = j9.a_2.a(analyticsManagerProvider)
        // Same pattern: the VersionApi binding is cached while this raw provider creates a fresh
        // TokenRepository each time.
        this.tokenRepositoryProvider = SwitchingProvider(singletonCImpl, 13)
        this.provideITokenRepositoryProvider = j9.a_2.a(tokenRepositoryProvider)
        this.provideMessagesSocketProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 12))
        this.settingsPreferencesProvider = j9.a_2.a(SwitchingProvider(singletonCImpl, 14))
    }

    override fun getComponent(): N_2 {
        val w = h6.w_2.w
        return N_2.D
    }

    override fun activityComponentBuilder(): ServiceComponentBuilder =
        ServiceComponentBuilder(singletonCImpl)

    override fun fragmentComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilder(singletonCImpl)

    /**
     * One class serves every binding; the id picks the branch, and an id outside 0 to 14 throws
     * AssertionError.
     */
    public class SwitchingProvider<T>(
        private val singletonCImpl: ApplicationComponentImpl,
        private val id: Int
    ) : w9.a_2<T> {
        // Branches call other providers' get(), so a cycle between ids would recurse without end.
        override fun get(): T {
            when(id) {
                0 -> {
                    val context = getApplicationContextModule(singletonCImpl).a
                    // The context is passed to p0_2.k before use; construction continues only if
                    // that call returns.
                    p0_2.k(context)
                    return AudioSwitch(context) as T
                }

            1 -> {
                return UserPreferences(
                        context = getProvideApplicationContextProvider(singletonCImpl).get()
                ) as T
            }

            2 -> {
                // The module's context is passed through n0.c_2.n, and the result's
                // applicationContext is returned so no shorter-lived context is held by
                // singletons.
                val application = n0.c_2.n(getApplicationContextModule(singletonCImpl).a)
                p0_2.k(application)
                return application.applicationContext as T
            }

            3 -> {
                // Needs the OkHttp client and Gson, which in turn pull in logging, preferences,
                // token authenticator and upgrade interceptor.
                return RetrofitProvider.provideRetrofit(
                        appModule = getAppModule(singletonCImpl),
                        okHttpClient = singletonCImpl.providesOkHttpClientProvider.get(),
                        gson = singletonCImpl.provideGsonParserProvider.get()
                ) as T
            }

            4 -> {
                // Fourth and fifth arguments are positional, so their order must match the
                // provideOkHttpClient signature.
                return OkHttpClientProvider.provideOkHttpClient(
                        appModule = getAppModule(singletonCImpl),
                        interceptor = singletonCImpl.providesHttpLoggingInterceptorProvider.get(),
                        getUserPreferencesProvider(singletonCImpl).get(),
                        getTokenAuthenticatorProvider(singletonCImpl).get(),
                        upgradePlanInterceptor = createNetworkInterceptor(singletonCImpl),
                ) as T
            }

            5 -> {
                return HttpLoggingInterceptor().apply {
                    // BODY logs full request and response bodies; the Authorization header is
                    // masked in the output.
                    this.level = HttpLoggingInterceptor.Level.BODY
                    redactHeader("Authorization")
                } as T
            }

            6 -> {
                // The token API is built from id 7 with only the logging interceptor, not the full
                // client from id 4, so refresh calls do not loop back through this authenticator.
                return TokenAuthenticator(
                        userPreferences = getUserPreferencesProvider(singletonCImpl).get(),
                        tokenApi = getProvideTokenApiProvider(singletonCImpl).get(),
                        dataBase = getProvideDataBaseProvider(singletonCImpl).get(),
                        context = getProvideApplicationContextProvider(singletonCImpl).get(),
                ) as T
            }

            7 -> {
                // Takes only the logging interceptor, keeping this client separate from the
                // authenticated one.
                return TokenApiProvider.provideTokenApi(
                        appModule = getAppModule(singletonCImpl),
                        interceptor = getProvidesHttpLoggingInterceptorProvider(singletonCImpl).get(),
                ) as T
            }

            8 -> {
                val context = getApplicationContextModule(singletonCImpl).a
                p0_2.k(context)
                return DataBaseProvider.provideDataBase(
                        appModule = getAppModule(singletonCImpl),
                        context = context
                ) as T
            }

            9 -> {
                return UpgradePlanDialogController() as T
            }

            10 -> {
                return GsonProvider.getGsonParser() as T
            }

            11 -> {
                return AnalyticsManager(
                        applicationContext = getProvideApplicationContextProvider(singletonCImpl).get(),
                        userPreferences = getUserPreferencesProvider(singletonCImpl).get(),
                        devicePreferences = createPreferencesStore(singletonCImpl),
                ) as T
            }

            12 -> {
                return MessagesSocketProvider.provideMessagesSocket(
                        appModule = getAppModule(singletonCImpl),
                        userPreferences = getUserPreferencesProvider(singletonCImpl).get(),
                        dataBase = getProvideDataBaseProvider(singletonCImpl).get(),
                        tokenRepository = getProvideITokenRepositoryProvider(singletonCImpl).get(),
                        gson = getProvideGsonParserProvider(singletonCImpl).get(),
                ) as T
            }

            13 -> {
                return TokenRepository(
                        tokenApi = getProvideTokenApiProvider(singletonCImpl).get(),
                        userPreferences = getUserPreferencesProvider(singletonCImpl).get(),
                ) as T
            }

            14 -> {
                return SettingsPreferences(context = getProvideApplicationContextProvider(singletonCImpl).get()) as T
            }

                else -> throw AssertionError(id)
            }
        }
    }

    public companion object {
        public fun getAppModule(instance: ApplicationComponentImpl): AppModuleStability =
            instance.appModule

        public fun getApplicationContextModule(instance: ApplicationComponentImpl):
                g9.a_2 = instance.applicationContextModule

        public fun getProvideAudioSwitchProvider(instance: ApplicationComponentImpl):
                w9.a_2<AudioSwitch> = instance.provideAudioSwitchProvider

        public fun getProvideApplicationContextProvider(instance: ApplicationComponentImpl):
                w9.a_2<Context> = instance.provideApplicationContextProvider

        public fun getUserPreferencesProvider(instance: ApplicationComponentImpl):
                w9.a_2<UserPreferences> = instance.userPreferencesProvider

        public fun getProvidesHttpLoggingInterceptorProvider(
            instance: ApplicationComponentImpl
        ): w9.a_2<HttpLoggingInterceptor> = instance.providesHttpLoggingInterceptorProvider

        public fun getProvideTokenApiProvider(instance: ApplicationComponentImpl):
                w9.a_2<AuthApi2> = instance.provideTokenApiProvider

        public fun getProvideDataBaseProvider(instance: ApplicationComponentImpl):
                w9.a_2<DataBase> = instance.provideDataBaseProvider

        public fun getTokenAuthenticatorProvider(instance: ApplicationComponentImpl):
                w9.a_2<TokenAuthenticator> = instance.tokenAuthenticatorProvider

        public fun getUpgradePlanDialogManagerProvider(
            instance: ApplicationComponentImpl
        ): w9.a_2<UpgradePlanDialogController> = instance.upgradePlanDialogManagerProvider

        public fun getProvidesOkHttpClientProvider(instance: ApplicationComponentImpl):
                w9.a_2<OkHttpClient> = instance.providesOkHttpClientProvider

        public fun getProvideGsonParserProvider(instance: ApplicationComponentImpl):
                w9.a_2<Gson> = instance.provideGsonParserProvider

        public fun getProvideRetrofitProvider(instance: ApplicationComponentImpl):
                w9.a_2<ha.w_2> = instance.provideRetrofitProvider

        public fun getBindAnalyticsManagerProvider(instance: ApplicationComponentImpl):
                w9.a_2<PlaybackSink> = instance.bindAnalyticsManagerProvider

        public fun getProvideITokenRepositoryProvider(instance: ApplicationComponentImpl):
                w9.a_2<VersionApi> = instance.provideITokenRepositoryProvider

        public fun getProvideMessagesSocketProvider(instance: ApplicationComponentImpl):
                w9.a_2<SocketService> = instance.provideMessagesSocketProvider

        public fun getSettingsPreferencesProvider(instance: ApplicationComponentImpl):
                w9.a_2<SettingsPreferences> = instance.settingsPreferencesProvider

        /**
         * Helper with no caching; each call returns a new DevicePreferences on the shared
         * application context.
         */
        public fun createPreferencesStore(
            instance: ApplicationComponentImpl
        ): DevicePreferences = DevicePreferences(
                context = (instance.provideApplicationContextProvider).get()
        )

        /**
         * Each call creates a new interceptor; every one of them reports to the same cached dialog
         * controller.
         */
        public fun createNetworkInterceptor(
            instance: ApplicationComponentImpl
        ): UpgradePlanInterceptor = UpgradePlanInterceptor(
                upgradeManager = (instance.upgradePlanDialogManagerProvider).get()
        )
    }
}
