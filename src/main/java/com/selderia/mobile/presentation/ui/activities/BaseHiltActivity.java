/*
 * Hilt base activity. The constructor registers a context listener that calls inject(). inject()
 * then resolves the component from generatedComponent, which builds a single
 * ActivityComponentManager lazily under double-checked locking on a private lock. The default
 * ViewModel factory is wrapped by Hilt so view models can be injected.
 */
package com.selderia.mobile.presentation.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseHiltActivity extends ComponentActivity
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the unsynchronized first null check never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so a second context-available callback does no work.
   */
  private boolean injected = false;

  public BaseHiltActivity() {
    addOnContextAvailableListener(new ActivityContextListener( this));
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component has no members to inject; only the lookup and casts are performed.
      ActivityComponent component = (ActivityComponent) generatedComponent();
      // This cast requires every subclass to be MainActivity; any other subclass throws
      // ClassCastException here.
      MainActivity activity = (MainActivity) this;
      component.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory from ComponentActivity rather than replacing it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
