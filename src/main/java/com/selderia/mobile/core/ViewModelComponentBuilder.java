package com.selderia.mobile.core;

import common.PaddingModifiers;

import androidx.lifecycle.SavedStateHandle;

import lifecycle.ViewModelLifecycle;
import viewmodel.RetainedLifecycleImpl;

/**
 * Builds a view-model component; both the saved state handle and the lifecycle are required.
 */
public final class ViewModelComponentBuilder {
    private final ApplicationComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(ApplicationComponentImpl singletonCImpl,
                                       ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Null is not rejected here; build() fails instead when no handle is set.
        this.savedStateHandle = handle;
        return this;
    }

    public ViewModelComponentBuilder viewModelLifecycle(RetainedLifecycleImpl viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    public ViewModelCImpl build() {
        PaddingModifiers.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        // The lifecycle is checked but not passed on; only the saved state handle reaches the
        // component.
        PaddingModifiers.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // Network and preference modules are created fresh for every view-model component.
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new com.selderia.mobile.di.modules.NetworkModuleStability(), new com.selderia.mobile.di.modules.PreferencesModuleStability(), savedStateHandle);
    }
}
