/*
 * Wraps a flight controller reached over USB. The constructor builds a UsbFlyControlClient from a
 * device connection and two endpoints. It sends that client's status callbacks through a kind-4
 * StatusCallbackAdapter back into setConnected, then attaches the session. Each connection change
 * then goes to the optional statusListener.
 */
package biz.selrevio.core.flycontrol.controller;

import biz.selrevio.client.flycontrol.mavlink.UsbFlyControlClient;

import kotlin.jvm.internal.Intrinsics;
import flyclient.FlyControlClientBase;
import kotlin.jvm.functions.Function2;

public final class CompositeFlyController extends FlyControlController {
    public final Function2 statusListener;
    public final Object target;
    public final Object target2;
    public final Object target3;

    public CompositeFlyController(Object target, Object target2, Object target3, Function2 statusListener, String errorMsg) {
        super(errorMsg);
        this.target = target;
        this.target2 = target2;
        this.target3 = target3;
        this.statusListener = statusListener;
        StatusCallbackAdapter listener = new StatusCallbackAdapter(this, 4);
        // The three targets must be a UsbDeviceConnection and two UsbEndpoint objects, or the
        // casts throw ClassCastException.
        FlyControlClientBase client = new UsbFlyControlClient((android.hardware.usb.UsbDeviceConnection) target, (android.hardware.usb.UsbEndpoint) target2, (android.hardware.usb.UsbEndpoint) target3);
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
            // The listener receives the flag first and the message second, the reverse of this
            // method's parameter order.
            listener.invoke(isConnected, errorMsg);
        }
    }

    @Override
    public final void release() {
        super.release();
    }
}
