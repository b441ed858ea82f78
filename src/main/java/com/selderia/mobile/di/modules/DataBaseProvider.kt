/*
 * Supplies the Room database on demand: get resolves the application context and builds a database
 * stored as app_db.
 */
package com.selderia.mobile.di.modules

import android.content.Context
import androidx.room.Room
import com.selderia.mobile.data.local.database.DataBase
import javax.inject.Provider

class DataBaseProvider(
    private val module: AppModuleStability,
    private val appContextProvider: Provider<Context>
) : Provider<DataBase> {
    override fun get(): DataBase {
        return provideDataBase(module, appContextProvider.get())
    }

    companion object {
        fun provideDataBase(module: AppModuleStability, appContext: Context): DataBase {
            // fallbackToDestructiveMigration makes Room drop and recreate tables when no migration
            // path exists, losing stored rows.
            return Room.databaseBuilder(
                appContext,
                DataBase::class.java, "app_db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
