package com.selderia.mobile.presentation.ui.screens;

/**
 * Invoked with the failure of a request; the exception itself is dropped and only the stored
 * owner, account and refresh flag are passed on.
 */
public final class ExceptionForwarder implements H5.e_2 {
    public final O.R0_2 owner;
    public final S2.k_2 account;
    public final boolean forceRefresh;

    public ExceptionForwarder(O.R0_2 owner, S2.k_2 account, boolean forceRefresh) {
        this.account = account;
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void m(Exception exception) {
        O.R0_2 owner = this.owner;
        boolean forceRefresh = this.forceRefresh;
        MainScreenContainer.onRequestFailed(owner, account, forceRefresh);
    }
}
