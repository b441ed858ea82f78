/*
 * Socket listener that forwards each call to SocketService.onSocketStateChanged for its service
 * and drops the event arguments.
 */
package com.selderia.mobile.data.network;

public final class SocketStateListener implements io.socket.emitter.Emitter.Listener {
    public final SocketService service;

    public SocketStateListener(SocketService socketService) {
        this.service = socketService;
    }

    @Override
    public final void call(Object... objects) {
        SocketService.onSocketStateChanged(this.service);
    }
}
