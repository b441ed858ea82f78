package com.selderia.mobile.core;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.di.entry.ComponentProvider;
import generated.GeneratedComponentMarker;

/** Entry points implemented by the application component. */
public abstract class ApplicationBase implements ApplicationComponent, ComponentProvider, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponentMarker {
}
