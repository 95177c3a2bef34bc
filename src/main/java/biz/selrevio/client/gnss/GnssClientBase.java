/*
 * Holds the state and wiring shared by the GNSS clients: the current GnssReceiver, three
 * GnssListener handlers, a status callback and three ConnectionProtocol listeners. The handler
 * setters push the listener into the live receiver when there is one and always keep it, so a
 * subclass that builds a receiver later can apply it there. The ConnectionProtocol setters only
 * store their value. release releases the receiver and clears it along with the handlers and the
 * callback.
 */
package biz.selrevio.client.gnss;

import biz.selrevio.protocol.gnss.GnssReceiver;
import biz.selrevio.core.flycontrol.controller.Releasable;
import f4.GnssListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import protocol.ConnectionProtocol;

public abstract class GnssClientBase implements Releasable {

    /**
     * Null until a subclass creates a receiver, and null again after release.
     */
    public GnssReceiver protocolClient;

    public GnssListener configListener;

    public GnssListener cmdHandler;

    public GnssListener pushHandler;

    /**
     * Called with a flag and a message; null means reports are dropped.
     */
    public Function2<Boolean, String, Unit> callback;

    // The protocol that registered for the client's data, state and error reports (see GnssConnectionController).
    public ConnectionProtocol dataListener;

    public ConnectionProtocol stateListener;

    public ConnectionProtocol errorListener;

    /**
     * The string is the first parameter here but the second argument to the callback. With no
     * callback set, the call does nothing.
     */
    public final void invokeCallback(String str, boolean z) {
        Function2<Boolean, String, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(z, str);
        }
    }

    // Applied directly once the receiver exists, and kept for the receiver of a reconnect.
    public final void setConfigListener(GnssListener listener) {
        GnssReceiver gnssReceiver = this.protocolClient;
        if (gnssReceiver != null) {
            gnssReceiver.setConfig(listener);
        }
        this.configListener = listener;
    }

    public final void setCmdHandler(GnssListener listener) {
        // Same pattern as setConfigListener: the receiver is updated if present, and the listener
        // is kept for any later one.
        GnssReceiver gnssReceiver = this.protocolClient;
        if (gnssReceiver != null) {
            gnssReceiver.setCmdHandler(listener);
        }
        this.cmdHandler = listener;
    }

    public final void setPushHandler(GnssListener listener) {
        GnssReceiver gnssReceiver = this.protocolClient;
        if (gnssReceiver != null) {
            gnssReceiver.setPushHandler(listener);
        }
        this.pushHandler = listener;
    }

    public final void setDataListener(ConnectionProtocol listener) {
        // Only stored; no receiver is told about this listener here.
        this.dataListener = listener;
    }

    public final void setStateListener(ConnectionProtocol listener) {
        this.stateListener = listener;
    }

    public final void setErrorListener(ConnectionProtocol listener) {
        this.errorListener = listener;
    }

    @Override
    public void release() {
        // The receiver is released before the field is cleared, so its resources are freed even
        // though the reference is then dropped.
        GnssReceiver gnssReceiver = this.protocolClient;
        if (gnssReceiver != null) {
            gnssReceiver.release();
        }
        // dataListener, stateListener and errorListener are not cleared here, so they keep their
        // values after release.
        this.protocolClient = null;
        this.cmdHandler = null;
        this.callback = null;
        this.configListener = null;
        this.pushHandler = null;
    }
}
