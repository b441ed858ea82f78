package com.selderia.mobile.core

import java.util.logging.Logger
import appcontext.AppHolder

class MyApplication : BaseHiltApplication() {
    override fun onCreate() {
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
