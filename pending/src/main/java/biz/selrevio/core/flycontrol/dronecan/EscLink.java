package biz.selrevio.core.flycontrol.dronecan;

import biz.selrevio.core.flycontrol.controller.microservices.esc.MetaIdCollector;
import biz.selrevio.core.flycontrol.controller.microservices.esc.FrameReceiveHandler;

import functions.TwoArgCallback;
import functions.ValueCallback;

import java.util.LinkedHashMap;

/**
 * Pairs the outgoing and incoming callbacks with a pending map that starts empty and a fixed 20000
 * ms timeout.
 */
public final class EscLink {
    public final ValueCallback transmitter;
    public final TwoArgCallback receiver;
    public final LinkedHashMap pending;
    public final int timeoutMs;

    public EscLink(MetaIdCollector up, FrameReceiveHandler down) {
        this.transmitter = up;
        this.receiver = down;
        this.pending = new LinkedHashMap<>();
        this.timeoutMs = 20000;
    }
}
