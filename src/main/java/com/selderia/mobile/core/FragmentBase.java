package com.selderia.mobile.core;

import com.selderia.mobile.twiliovoice.MarkerInterface;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** Entry points implemented by the fragment component. */
public abstract class FragmentBase implements FragmentComponent, MarkerInterface, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
