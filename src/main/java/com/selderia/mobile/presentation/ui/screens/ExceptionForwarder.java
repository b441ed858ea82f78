/*
 * Adapts a Play services Task failure into a call to MainScreenContainer.onRequestFailed, passing
 * the state, navigation controller and refresh flag captured at construction.
 */
package com.selderia.mobile.presentation.ui.screens;

public final class ExceptionForwarder implements com.google.android.gms.tasks.OnFailureListener {
    public final androidx.compose.runtime.State<?> owner;
    public final androidx.navigation.NavController account;
    public final boolean forceRefresh;

    public ExceptionForwarder(androidx.compose.runtime.State<?> owner, androidx.navigation.NavController account, boolean forceRefresh) {
        this.account = account;
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onFailure(Exception exception) {
        androidx.compose.runtime.State<?> owner = this.owner;
        boolean forceRefresh = this.forceRefresh;
        // The exception argument is not passed on, so every kind of failure reaches
        // onRequestFailed the same way.
        MainScreenContainer.onRequestFailed(owner, account, forceRefresh);
    }
}
