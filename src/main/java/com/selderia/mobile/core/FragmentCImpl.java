/*
 * Fragment-level injection component holding its application, retained and activity parents. Its
 * only behavior forwards view model factory requests to the activity component, so a fragment gets
 * the same view model key map and parents as its activity.
 */
package com.selderia.mobile.core;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
    }
}
