/*
 * Activity-retained injection component that creates ActivityComponentBuilders tied to itself and
 * the application component, and serves one ActivityRetainedLifecycle per component instance. The
 * constructor runs initialize, which wraps a switching provider in DoubleCheck. As a result, the
 * RetainedLifecycleImpl is created on the first getActivityRetainedLifecycle call, and the same
 * object is returned afterwards.
 */
package com.selderia.mobile.core;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedCImpl extends ActivityRetainedBase {
    private final ApplicationComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(ApplicationComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;

        // Must run in the constructor, because getActivityRetainedLifecycle reads the provider
        // field, which stays null until this call.
        initialize();

    }

    private void initialize() {
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provideActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        private final ApplicationComponentImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final int id;

        public SwitchingProvider(ApplicationComponentImpl singletonCImpl,
                           ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // The id is always 0 here, so get always takes case 0 and the default branch is
            // unreachable through this constructor.
            this.id = 0;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                return (T) new RetainedLifecycleImpl();

                default:
                throw new AssertionError(id);
            }
        }
    }
}
