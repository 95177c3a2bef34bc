package geo;

/**
 * A longitude/latitude rectangle, used by GeoUtils for the China region and its excluded areas.
 */
public final class GeoRegion {
    public final double west;
    public final double north;
    public final double east;
    public final double south;

    public GeoRegion(double west, double north, double east, double south) {
        this.west = west;
        this.north = north;
        this.east = east;
        this.south = south;
    }
}
