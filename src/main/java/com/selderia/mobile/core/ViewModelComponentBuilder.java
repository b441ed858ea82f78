/*
 * Builder for ViewModelComponentImpl: both savedStateHandle and viewModelLifecycle must be set
 * before build. build then creates a component from the two parents, new network and preferences
 * modules, and the SavedStateHandle.
 */
package com.selderia.mobile.core;

import dagger.internal.Preconditions;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final ApplicationComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(ApplicationComponentImpl singletonCImpl,
                                       ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Unlike the other setters in this package, there is no null check here, so a null handle
        // is caught only later by build.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // Fresh module instances are made on every build; the lifecycle is checked above but not
        // passed to the component.
        return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, new com.selderia.mobile.di.modules.NetworkModuleStability(), new com.selderia.mobile.di.modules.PreferencesModuleStability(), savedStateHandle);
    }
}
