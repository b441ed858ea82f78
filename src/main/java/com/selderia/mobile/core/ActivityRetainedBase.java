package com.selderia.mobile.core;

import components.ActivityRetainedEntryPoint;
import generated.GeneratedComponentMarker;

/** Entry points implemented by the activity-retained component. */
public abstract class ActivityRetainedBase implements ActivityRetainedEntryPoint, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponentMarker {
}
