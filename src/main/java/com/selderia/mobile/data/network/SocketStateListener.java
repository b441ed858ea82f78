package com.selderia.mobile.data.network;

/**
 * Forwards a socket event to SocketService, ignoring its arguments.
 */
public final class SocketStateListener implements m9.a_2.a_3 {
    public final SocketService service;

    public SocketStateListener(SocketService socketService) {
        this.service = socketService;
    }

    @Override
    public final void call(Object[] objects) {
        SocketService.onSocketStateChanged(this.service);
    }
}
