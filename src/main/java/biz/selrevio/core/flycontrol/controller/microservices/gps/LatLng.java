package biz.selrevio.core.flycontrol.controller.microservices.gps;

/**
 * Written for the rebuild (missing from the first commit): the home location GpsController keeps, in degrees.
 * GpsController fills a fresh instance before publishing it, so a reader never sees a half-updated pair.
 */
public final class LatLng {
    public double latitude;
    public double longitude;
}
