package sensors;

import callbacks.ObstacleDistanceListener;
import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.definitions.common.DistanceSensor;
import com.divpundir.mavlink.definitions.common.ObstacleDistance;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Written for the rebuild (missing from the first commit): FlyController's sensor service. FlyController routes
 * OBSTACLE_DISTANCE (a radar sweep) and DISTANCE_SENSOR (a single range sensor) here, and each is handed to the
 * obstacle listeners (the fly control view model's ObstacleDistanceHandler); FlyController clears the list on
 * release. Only the members the code uses.
 */
public final class SensorMessageHub {

    /** Copy-on-write, so listeners may be added or removed while a reading is being handed out. */
    private final CopyOnWriteArrayList<ObstacleDistanceListener> listeners = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<ObstacleDistanceListener> getListeners() {
        return listeners;
    }

    public void onMessage(byte systemId, byte componentId, MavMessage<?> message) {
        if (message instanceof ObstacleDistance) {
            for (ObstacleDistanceListener listener : listeners) {
                listener.onObstacleDistance((ObstacleDistance) message);
            }
        } else if (message instanceof DistanceSensor) {
            for (ObstacleDistanceListener listener : listeners) {
                listener.onDistanceSensor((DistanceSensor) message);
            }
        }
    }
}
