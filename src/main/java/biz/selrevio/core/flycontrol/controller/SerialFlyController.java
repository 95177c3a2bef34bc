/*
 * Wraps a flight controller reached over a Bluetooth socket. It builds a
 * BluetoothFlyControlClient, sends that client's status callbacks through a kind-1
 * StatusCallbackAdapter into setConnected, and attaches the session. Each connection change then
 * goes to the optional statusListener.
 */
package biz.selrevio.core.flycontrol.controller;

import biz.selrevio.client.flycontrol.mavlink.BluetoothFlyControlClient;

import kotlin.jvm.internal.Intrinsics;
import flyclient.FlyControlClientBase;
import kotlin.jvm.functions.Function2;

public final class SerialFlyController extends FlyControlController {
    public final Object target;
    public final Function2 statusListener;

    public SerialFlyController(Object target, Function2 statusListener, String errorMsg) {
        super(errorMsg);
        this.target = target;
        this.statusListener = statusListener;
        StatusCallbackAdapter listener = new StatusCallbackAdapter(this, 1);
        // target must be a BluetoothSocket; otherwise the cast throws ClassCastException.
        FlyControlClientBase client = new BluetoothFlyControlClient((android.bluetooth.BluetoothSocket) target);
        // The adapter is installed before setLink and attach, so the client has its callback once
        // it is linked.
        this.session = this.clientBase = client;
        client.statusCallback = listener;
        this.setLink(client);
        FlyControlClientBase session = this.session;
        Intrinsics.checkNotNull(session);
        session.attach(this);
    }

    @Override
    public final void setConnected(String errorMsg, boolean isConnected) {
        super.setConnected(errorMsg, isConnected);
        Function2 listener = this.statusListener;
        if (listener != null) {
            listener.invoke(isConnected, errorMsg);
        }
    }

    @Override
    public final void release() {
        super.release();
    }
}
