/*
 * Socket listener that writes a debug log line on every call and ignores its arguments.
 */
package com.selderia.mobile.data.network;

import android.util.Log;

public final class ConnectedListener implements io.socket.emitter.Emitter.Listener {
    @Override
    public final void call(Object... objects) {
        Log.d("SocketService", "Connected");
    }
}
