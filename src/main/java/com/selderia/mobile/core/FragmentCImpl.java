package com.selderia.mobile.core;

import viewmodel.ViewModelFactories;

/**
 * Fragment component; it holds no bindings of its own beyond the parent components.
 */
public final class FragmentCImpl extends FragmentBase {
    private final ApplicationComponentImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(ApplicationComponentImpl singletonCImpl,
                          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


    }

    @Override
    public ViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
        // Defers to the activity, so a fragment and its activity use the same view-model factory
        // settings.
        return activityCImpl.getInternalFactoryFactory();
    }
}
