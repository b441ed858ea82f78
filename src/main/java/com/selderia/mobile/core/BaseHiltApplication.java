/*
 * Application base holding a component manager whose supplier builds the application component,
 * with this application as the context module. generatedComponent defers to the manager. onCreate
 * requests the component once, guarded by the injected flag, before the platform onCreate runs.
 */
package com.selderia.mobile.core;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base application class that builds the application component lazily on first request.
 */
public abstract class BaseHiltApplication extends Application
    implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
    // Uses a new builder on every supplier call, and the application is passed in as the context
    // module each time.
    public ApplicationComponentImpl get() {
      ApplicationComponentBuilder builder = new ApplicationComponentBuilder();
      builder.setApplicationContextModule(new ApplicationContextModule(BaseHiltApplication.this));
      return builder.build();
    }
  });
  private boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // Nothing is injected into the application; the component and the application are only cast.
      ApplicationComponent component = (ApplicationComponent) componentManager.generatedComponent();
      // Requires the running subclass to be MyApplication; any other subclass fails here with
      // ClassCastException.
      MyApplication application = (MyApplication) this;
    }
    super.onCreate();
  }
}
