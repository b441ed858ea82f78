/*
 * Builds the messages socket service from the database, preferences, version API and Gson, then
 * keeps feeding it every auth-token value the preferences emit. get resolves each dependency from
 * its provider and delegates to provideMessagesSocket. That function returns the service at once,
 * while a background coroutine forwards token changes to it through MessagesSocketCollector.
 */
package com.selderia.mobile.di.modules

import android.util.Log
import com.google.gson.Gson
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.SocketService
import javax.inject.Provider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import repositories.VersionApi

class MessagesSocketProvider(
    private val module: AppModuleStability,
    private val userPreferencesProvider: Provider<UserPreferences>,
    private val dbProvider: Provider<DataBase>,
    private val iTokenRepositoryProvider: Provider<VersionApi>,
    private val gsonProvider: Provider<Gson>
) : Provider<SocketService> {
    override fun get(): SocketService {
        return provideMessagesSocket(
            module,
            userPreferencesProvider.get(),
            dbProvider.get(),
            iTokenRepositoryProvider.get(),
            gsonProvider.get()
        )
    }

    companion object {
        fun provideMessagesSocket(
            module: AppModuleStability,
            userPreferences: UserPreferences,
            db: DataBase,
            iTokenRepository: VersionApi,
            gson: Gson
        ): SocketService {
            Log.d("SocketService", "provideMessagesSocket: ")
            val messageSocket = SocketService(db, userPreferences, iTokenRepository, gson)
            // GlobalScope ties this collection to the process rather than to a caller, so it keeps
            // running after the function returns and nothing here cancels it.
            GlobalScope.launch {
                userPreferences.authTokenFlow.collect(MessagesSocketCollector(messageSocket))
            }
            return messageSocket
        }
    }
}
