/*
 * Puts three kinds of cleanup behind one Closeable, chosen by kind. MultiTransportMavConnection
 * passes kind 0 with itself, so closing its connection closes that object's PortCommunication
 * transport.
 */
package biz.selrevio.client.flycontrol.mavlink;

import app.viewmodels.factory.PendingActions;

import biz.selrevio.port.PortCommunication;

import java.io.Closeable;

public final class CloseAction implements Closeable {

    // 0: closes the port of a MultiTransportMavConnection, 1: closes a port, else runs the action
    public final int kind;

    public final Object closeable;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        int kind = this.kind;
        Object closeable = this.closeable;
        // A kind other than 0 or 1 runs pending actions instead of closing. A closeable of the
        // wrong type for its kind throws ClassCastException.
        switch (kind) {
            case 0:
                ((PortCommunication) ((MultiTransportMavConnection) closeable).transport).close();
                return;
            case 1:
                ((PortCommunication) closeable).close();
                return;
            default:
                ((PendingActions) closeable).runPending();
                return;
        }
    }

    public CloseAction(int kind, Object closeable) {
        this.kind = kind;
        this.closeable = closeable;
    }
}
