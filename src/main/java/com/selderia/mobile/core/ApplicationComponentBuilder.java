/*
 * Builds the application component from an ApplicationContextModule, which must be set before
 * build, and an AppModuleStability.
 */
package com.selderia.mobile.core;

import dagger.internal.Preconditions;

public final class ApplicationComponentBuilder {
    private com.selderia.mobile.di.modules.AppModuleStability appModule;

    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
    public void setApplicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public ApplicationComponentImpl build() {
        // No setter exists for appModule, so the first build always creates it and later builds on
        // this builder reuse it.
        if (appModule == null) {
            this.appModule = new com.selderia.mobile.di.modules.AppModuleStability();
        }
        Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
        return new ApplicationComponentImpl(appModule, applicationContextModule);
    }
}
