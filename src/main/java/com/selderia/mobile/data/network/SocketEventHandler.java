/*
 * Lets one listener class serve two socket events: kind, fixed at construction, chooses which
 * static SocketService handler receives the service and the raw event arguments.
 */
package com.selderia.mobile.data.network;

public final class SocketEventHandler implements io.socket.emitter.Emitter.Listener {
    public final int kind;
    public final SocketService service;

    public SocketEventHandler(SocketService socketService, int kind) {
        this.kind = kind;
        this.service = socketService;
    }

    @Override
    public final void call(Object... objects) {
        // Only kind 0 reaches handleEvent; every other value, negative included, goes to
        // handleOtherEvent.
        switch (kind) {
            case 0:
                SocketService.handleEvent(service, objects);
                return;
            default:
                SocketService.handleOtherEvent(service, objects);
                return;
        }
    }
}
