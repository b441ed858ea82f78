package com.selderia.mobile.core;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** Entry points implemented by the activity component. */
public abstract class ActivityBase implements dagger.hilt.android.components.ActivityComponent, com.selderia.mobile.presentation.ui.activities.ActivityComponent, com.selderia.mobile.twiliovoice.CallActivityConsumer, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
