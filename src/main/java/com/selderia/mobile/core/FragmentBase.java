package com.selderia.mobile.core;

import com.selderia.mobile.twiliovoice.MarkerInterface;

import generated.GeneratedComponentMarker;
import viewmodel.ViewModelFactories;

/** Entry points implemented by the fragment component. */
public abstract class FragmentBase implements MarkerInterface, ViewModelFactories.FragmentEntryPoint, GeneratedComponentMarker {
}
