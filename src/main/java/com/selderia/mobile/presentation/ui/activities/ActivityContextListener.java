package com.selderia.mobile.presentation.ui.activities;

import android.content.Context;

/**
 * Runs the activity's injection when it is called with a context.
 */
public final class ActivityContextListener implements e.b_2 {
  final BaseHiltActivity activity;

public ActivityContextListener(BaseHiltActivity activity) {
  this.activity = activity;
}

  @Override
  public final void a(Context context) {
    BaseHiltActivity activity = this.activity;
    activity.inject();
  }
}
