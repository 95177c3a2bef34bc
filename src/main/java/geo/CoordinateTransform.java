/*
 * Converts coordinates between WGS-84 and GCJ-02 using a closed-form offset. delta evaluates two
 * polynomial-plus-sine terms around longitude 105 and latitude 35, then turns those metre offsets
 * into degrees using the ellipsoid's local radii. toGcjLatLng adds the offset and toWgsLatLng
 * subtracts it, and both return points for which LatLng.isOutOfChina holds unchanged.
 */
package geo;

import biz.selrevio.map.model.LatLng;

/**
 * Conversion between WGS-84 and GCJ-02 (the datum of AMap). Points outside China
 * (LatLng.isOutOfChina) are returned unchanged.
 */
public final class CoordinateTransform {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private CoordinateTransform() {
    }

    public static LatLng toGcjLatLng(double latitude, double longitude) {
        if (new LatLng(latitude, longitude).isOutOfChina()) {
            return new LatLng(latitude, longitude);
        }
        double[] d = delta(latitude, longitude);
        return new LatLng(latitude + d[0], longitude + d[1]);
    }

    // Inverse of toGcjLatLng, subtracting the shift computed at the GCJ-02 point.
    public static LatLng toWgsLatLng(double latitude, double longitude) {
        if (new LatLng(latitude, longitude).isOutOfChina()) {
            return new LatLng(latitude, longitude);
        }
        // The shift is taken at the GCJ-02 point rather than at the unknown WGS-84 one, so a round
        // trip only agrees as closely as the shift changes over that short distance.
        double[] d = delta(latitude, longitude);
        return new LatLng(latitude - d[0], longitude - d[1]);
    }

    private static double[] delta(double latitude, double longitude) {
        // x and y passed to the transforms are the longitude and latitude measured from 105 and 35
        // degrees.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);
        double radLat = latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the metre offsets into degrees. Latitude divides by the meridian radius
        // A(1-EE)/(1-EE·sin²φ)^1.5 and longitude by the parallel's radius A·cos
        // φ/sqrt(1-EE·sin²φ), each scaled by π/180.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[] {dLat, dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
