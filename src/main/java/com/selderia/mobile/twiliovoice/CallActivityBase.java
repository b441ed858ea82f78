/*
 * Lazily creates a single activity component manager for CallActivity and uses its component for
 * two things: injecting the activity and supplying the default view-model factory. Both reach the
 * component through componentManager, so they always share the same manager instance.
 */
package com.selderia.mobile.twiliovoice;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of CallActivity: builds the activity component once and injects the audio switch as soon
 * as the activity has a context, before onCreate runs.
 */
public abstract class CallActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public CallActivityBase() {
        // Registered in the constructor, because the context-available callback fires during
        // activity creation, earlier than anything in onCreate.
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        // The flag turns a second call into a no-op, so a subclass may call inject again without
        // injecting twice.
        if (!injected) {
            injected = true;
            ((CallActivityConsumer) generatedComponent()).injectCallActivity((CallActivity) this);
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps AppCompatActivity's own default factory in the component's activity factory, which
        // view models requested without an explicit factory go through.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
