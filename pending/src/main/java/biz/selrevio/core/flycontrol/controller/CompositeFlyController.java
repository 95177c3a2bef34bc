package biz.selrevio.core.flycontrol.controller;

import biz.selrevio.client.flycontrol.mavlink.UsbFlyControlClient;

import checks.NullChecks;
import flyclient.FlyControlClientBase;
import functions.TwoArgCallback;

/**
 * Controller over a USB client built from three targets; it reports status through adapter kind 4.
 */
public final class CompositeFlyController extends FlyControlController {
    public final TwoArgCallback statusListener;
    public final Object target;
    public final Object target2;
    public final Object target3;

    public CompositeFlyController(Object target, Object target2, Object target3, TwoArgCallback statusListener, String errorMsg) {
        super(errorMsg);
        this.target = target;
        this.target2 = target2;
        this.target3 = target3;
        this.statusListener = statusListener;
        StatusCallbackAdapter listener = new StatusCallbackAdapter(this, 4);
        // The targets reach the client in the order they were given.
        FlyControlClientBase client = new UsbFlyControlClient(target, target2, target3);
        this.session = client;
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
