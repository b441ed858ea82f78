/*
 * Builder for ActivityCImpl that requires a non-null Activity before build, then makes a component
 * from the application and activity-retained components it was constructed with.
 */
package com.selderia.mobile.core;

import dagger.internal.Preconditions;

import android.app.Activity;

import java.util.Objects;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final ApplicationComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    public ActivityComponentBuilder(
            ApplicationComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Objects.requireNonNull(activity);
        return this;
    }

    @Override
    public ActivityCImpl build() {
        // Throws when activity was never set; the Activity itself is only checked and is not
        // passed to the new component.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
