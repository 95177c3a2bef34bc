package sensors;

import com.divpundir.mavlink.definitions.common.DistanceSensor;

/**
 * Written for the rebuild (missing from the first commit): whether a DISTANCE_SENSOR reading may be shown as an
 * obstacle. The callers (ObstacleDistanceHandler, FpvDistanceListener) place readings around the vehicle by the
 * sensor's yaw orientation (0..7, ROTATION_NONE to ROTATION_YAW_315, in 45 degree steps) and check the range
 * themselves afterwards; a sensor facing any other way (a downward rangefinder, PITCH_270) measures no obstacle.
 */
public final class SensorValidator {

    private SensorValidator() {
    }

    public static boolean isValid(DistanceSensor distanceSensor) {
        int orientation = distanceSensor.getOrientation().getValue_pVg5ArA();
        return orientation >= 0 && orientation <= 7;
    }
}
