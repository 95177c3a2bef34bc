/*
 * Holds an ESC link's one-argument transmitter and two-argument receiver callbacks, together with
 * a map that starts empty and a timeout fixed at 20000 ms.
 */
package biz.selrevio.core.flycontrol.dronecan;

import biz.selrevio.core.flycontrol.controller.microservices.esc.MetaIdCollector;
import biz.selrevio.core.flycontrol.controller.microservices.esc.FrameReceiveHandler;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

public final class EscLink {
    public final Function1 transmitter;
    public final Function2 receiver;
    public final LinkedHashMap pending;
    public final int timeoutMs;

    public EscLink(MetaIdCollector up, FrameReceiveHandler down) {
        this.transmitter = up;
        this.receiver = down;
        this.pending = new LinkedHashMap<>();
        this.timeoutMs = 20000;
    }
}
