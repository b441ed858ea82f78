/*
 * Registered by BaseHiltActivity's constructor, it calls that activity's inject() when the context
 * becomes available; the context argument is ignored.
 */
package com.selderia.mobile.presentation.ui.activities;

import android.content.Context;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
  final BaseHiltActivity activity;

public ActivityContextListener(BaseHiltActivity activity) {
  this.activity = activity;
}

  @Override
  public final void onContextAvailable(Context context) {
    BaseHiltActivity activity = this.activity;
    activity.inject();
  }
}
