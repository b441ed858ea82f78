package com.selderia.mobile.core

import java.util.logging.Logger
import appcontext.AppHolder
import com.selderia.mobile.utils.ServerSettings

class MyApplication : BaseHiltApplication() {
    override fun onCreate() {
        // The backend URLs are read from resources through this context before any provider runs.
        ServerSettings.init(this)
        super.onCreate()

        // The logger value is read but never used; only the context assignment below has an
        // effect.
        val logger: Logger = AppHolder.logger
        synchronized(AppHolder::class.java) {
            // The class lock plus null check means the first context stored is kept and later
            // calls leave it untouched.
            if (AppHolder.applicationContext == null) { // run once
                AppHolder.applicationContext = this.applicationContext
            }
        }
    }
}
