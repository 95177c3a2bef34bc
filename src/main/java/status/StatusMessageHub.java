package status;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.definitions.common.RcChannels;

import mavlink.listeners.MessageListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Written for the rebuild (missing from the first commit): FlyController's RC channel service. FlyController
 * routes RC_CHANNELS here and each message is handed to the registered listeners (the flight mode and flight
 * control setting view models' event handlers add themselves with addRcuControllerListener); FlyController clears
 * the list on release. Only the members the code uses.
 */
public final class StatusMessageHub {

    /** Copy-on-write, so listeners may be added or removed while a message is being handed out. */
    private final CopyOnWriteArrayList<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<MessageListener> getListeners() {
        return listeners;
    }

    /** A listener already registered is not added twice. */
    public void addRcuControllerListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void onMessage(byte systemId, byte componentId, MavMessage<?> message) {
        if (message instanceof RcChannels) {
            for (MessageListener listener : listeners) {
                listener.onMessage((RcChannels) message);
            }
        }
    }
}
