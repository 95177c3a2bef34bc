package callbacks;

import com.divpundir.mavlink.definitions.common.DistanceSensor;
import com.divpundir.mavlink.definitions.common.ObstacleDistance;

/**
 * Written for the rebuild (missing from the first commit): told of each obstacle reading the flight controller
 * sends, a radar sweep (OBSTACLE_DISTANCE) or a single range sensor (DISTANCE_SENSOR). The fly control view
 * model's ObstacleDistanceHandler implements it. Only the members the code uses.
 */
public interface ObstacleDistanceListener {

    void onObstacleDistance(ObstacleDistance obstacleDistance);

    void onDistanceSensor(DistanceSensor distanceSensor);
}
