package com.selderia.mobile.data.network;

import android.util.Log;

/**
 * Listener for the connect event; it only logs the event.
 */
public final class ConnectedListener implements m9.a_2.a_3 {
    @Override
    public final void call(Object[] objects) {
        Log.d("SocketService", "Connected");
    }
}
