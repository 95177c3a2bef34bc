package biz.selrevio.core.flycontrol.controller;

import biz.selrevio.client.flycontrol.mavlink.BluetoothFlyControlClient;

import checks.NullChecks;
import flyclient.FlyControlClientBase;
import functions.TwoArgCallback;

public final class SerialFlyController extends FlyControlController {
    public final Object target;
    public final TwoArgCallback statusListener;

    public SerialFlyController(Object target, TwoArgCallback statusListener, String errorMsg) {
        super(errorMsg);
        this.target = target;
        this.statusListener = statusListener;
        StatusCallbackAdapter listener = new StatusCallbackAdapter(this, 1);
        FlyControlClientBase client = new BluetoothFlyControlClient(target);
        this.session = client;
        // The adapter is installed before setLink and attach, so the client already has its status
        // route when attached.
        client.statusCallback = listener;
        this.setLink(client);
        FlyControlClientBase session = this.session;
        NullChecks.checkNotNull(session);
        session.attach(this);
    }

    @Override
    public final void setConnected(String errorMsg, boolean isConnected) {
        super.setConnected(errorMsg, isConnected);
        TwoArgCallback listener = this.statusListener;
        if (listener != null) {
            listener.invoke(isConnected, errorMsg);
        }
    }

    @Override
    public final void release() {
        super.release();
    }
}
