/*
 * Resolves the backend's base, socket and link URLs, each from a non-blank system property or else
 * from a string resource. Resources are read through a cached context, which init sets or which is
 * looked up from the running application on first use. Because of that lookup, the URL calls also
 * work when they come before init.
 */
package com.selderia.mobile.utils

import android.annotation.SuppressLint
import android.content.Context
import com.selderia.mobile.R

/**
 * Where the backend lives. The REST base URL and the socket URL are resource strings
 * (R.string.base_url, R.string.socket_url); a system property of the same meaning overrides each
 * one, so runs and tests can point the app at another server without rebuilding.
 */
object ServerSettings {
    /**
     * A blank property value counts as unset, so the resource is used instead.
     */
    const val BASE_URL_PROPERTY = "selderia.base_url"
    const val SOCKET_URL_PROPERTY = "selderia.socket_url"

    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var appContext: Context? = null

    /** Called once with any context; only its application context is kept. */
    fun init(context: Context) {
        // Falls back to the given context itself when it reports no application context.
        appContext = context.applicationContext ?: context
    }

    /** Base URL of the REST API, ending in a slash, as Retrofit requires. */
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
        ?: context().getString(R.string.base_url)

    /** URL of the socket.io endpoint for live events. */
    fun socketUrl(): String = System.getProperty(SOCKET_URL_PROPERTY)?.takeIf { it.isNotBlank() }
        ?: context().getString(R.string.socket_url)

    const val LINK_URL_PROPERTY = "selderia.link_url"

    /**
     * Address of the links that open the app (R.string.link_url): the e-mailed reset and invitation links and the
     * social sign-in's return; the graph's deep links and the manifest's intent filters match it.
     */
    fun linkUrl(): String = System.getProperty(LINK_URL_PROPERTY)?.takeIf { it.isNotBlank() }
        ?: context().getString(R.string.link_url)

    /**
     * The looked-up application is cached, so later calls skip the reflection until init replaces
     * it.
     */
    private fun context(): Context = appContext ?: currentApplication().also { appContext = it }

    // The DI providers that need the URL get no Context, so before init() has run the running
    // application is looked up through the framework's ActivityThread.
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun currentApplication(): Context {
        // The lookup uses reflection on the framework's ActivityThread. A null result means no
        // application has started yet and ends in IllegalStateException, while a missing class or
        // method throws from the reflection call itself.
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Context?
        return application ?: throw IllegalStateException("ServerSettings used before the application started")
    }
}
