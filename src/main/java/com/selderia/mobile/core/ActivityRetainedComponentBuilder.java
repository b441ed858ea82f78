package com.selderia.mobile.core;

/**
 * Builds the retained component; it needs only the application component.
 */
public final class ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl singletonCImpl;

    public ActivityRetainedComponentBuilder(ApplicationComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    public ActivityRetainedCImpl build() {
        return new ActivityRetainedCImpl(singletonCImpl);
    }
}
