package auxiliary;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.definitions.ardupilotmega.MagCalProgress;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Written for the rebuild (missing from the first commit): FlyController's compass calibration service.
 * FlyController routes MAG_CAL_PROGRESS here; each listener that is a {@link Listener} is handed the message.
 * The first commit's callers put their holder objects straight into {@link #listeners} (the list is created on
 * first use) and FlyController clears it on release. Only the members the code uses.
 */
public final class AuxiliaryMessageHub {

    /** Told of each compass calibration progress message. */
    public interface Listener {
        void onMagCalProgress(MagCalProgress progress);
    }

    public final Lazy<CopyOnWriteArrayList<Object>> listeners = LazyKt.lazy(CopyOnWriteArrayList::new);

    public void onMessage(byte systemId, byte componentId, MavMessage<?> message) {
        if (message instanceof MagCalProgress) {
            for (Object listener : listeners.getValue()) {
                if (listener instanceof Listener) {
                    ((Listener) listener).onMagCalProgress((MagCalProgress) message);
                }
            }
        }
    }
}
