package com.selderia.mobile.core;

import generated.GeneratedComponentMarker;
import viewmodel.ActivityCreatorEntryPoint;
import viewmodel.ViewModelFactories;

/** Entry points implemented by the activity component. */
public abstract class ActivityBase implements com.selderia.mobile.presentation.ui.activities.ActivityComponent, com.selderia.mobile.twiliovoice.CallActivityConsumer, ViewModelFactories.ActivityEntryPoint, ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponentMarker {
}
