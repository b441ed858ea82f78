package com.selderia.mobile.core;

import generated.GeneratedComponentMarker;
import viewmodel.ViewModelFactory;

/** Entry points implemented by the view model component. */
public abstract class ViewModelBase implements ViewModelFactory.ViewModelComponentEntryPoint, GeneratedComponentMarker {
}
