package biz.selrevio.pilot.airspace.database;

/**
 * Written for the rebuild (missing from the first commit): one obstacle reading shown on the radar view.
 * The fly control view model keys samples by id (a distance sensor's id 0..255, radar sectors from 1000)
 * and refreshes timestampMillis (wall-clock) when the same reading comes again. Angle in degrees,
 * distances in metres.
 */
public final class DistanceSample {
    public final int id;
    public final float angle;
    public final float distance;
    public final float minDistance;
    public final float maxDistance;
    public long timestampMillis;

    public DistanceSample(int id, float angle, float distance, float minDistance, float maxDistance, long timestampMillis) {
        this.id = id;
        this.angle = angle;
        this.distance = distance;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.timestampMillis = timestampMillis;
    }
}
