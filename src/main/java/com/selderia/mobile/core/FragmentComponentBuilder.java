/*
 * Builder for FragmentCImpl: fragment must be given a non-null Fragment before build. build then
 * creates a component sharing the application, activity-retained and activity components this
 * builder was made with.
 */
package com.selderia.mobile.core;

import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final ApplicationComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    public FragmentComponentBuilder(ApplicationComponentImpl singletonCImpl,
                                     ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Objects.requireNonNull(fragment);
        return this;
    }

    @Override
    public FragmentCImpl build() {
        // Throws when fragment was never set; the Fragment is only checked and is not passed to
        // FragmentCImpl.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
}
