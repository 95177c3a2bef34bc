package geo;

import biz.selrevio.map.model.LatLng;

/**
 * Geometry helpers for the map model: the China regions that decide whether the GCJ-02 shift
 * applies, and the great-circle distance between two points.
 */
public final class GeoUtils {
    // Rectangles (west, north, east, south) that together cover mainland China.
    public static final GeoRegion[] chinaRegions = {
        new GeoRegion(79.446200, 49.220400, 96.330000, 42.889900),
        new GeoRegion(109.687200, 54.141500, 135.000200, 39.374200),
        new GeoRegion(73.124600, 42.889900, 124.143255, 29.529700),
        new GeoRegion(82.968400, 29.529700, 97.035200, 26.718600),
        new GeoRegion(97.025300, 29.529700, 124.367395, 20.414096),
        new GeoRegion(107.975793, 20.414096, 111.744104, 17.871542),
    };

    // Rectangles inside chinaRegions that are not shifted (Taiwan and the neighbouring countries).
    public static final GeoRegion[] excludedRegions = {
        new GeoRegion(119.921265, 25.398623, 122.497559, 21.785006),
        new GeoRegion(101.865200, 22.284000, 106.665000, 20.098800),
        new GeoRegion(106.452500, 21.542200, 108.051000, 20.487800),
        new GeoRegion(109.032300, 55.817500, 119.127000, 50.325700),
        new GeoRegion(127.456800, 55.817500, 137.022700, 49.557400),
        new GeoRegion(131.266200, 44.892200, 137.022700, 42.569200),
    };

    private static final double EARTH_RADIUS = 6371000.0;

    private GeoUtils() {
    }

    public static boolean contains(GeoRegion region, LatLng point) {
        return region.west <= point.getLongitude() && region.east >= point.getLongitude()
            && region.north >= point.getLatitude() && region.south <= point.getLatitude();
    }

    // The coarse bounding box of China's land.
    public static boolean isOutOfLand(double longitude, double latitude) {
        return longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271;
    }

    // The coarse bounding box of Japan's land, Yonaguni (west) to Minami-Torishima (east), Okinotori
    // (south) to Soya (north); like isOutOfLand it also takes in the sea between, and South Korea.
    public static boolean outOfJapan(double longitude, double latitude) {
        return longitude < 122.93 || longitude > 153.99 || latitude < 20.42 || latitude > 45.56;
    }

    // The coarse bounding box of Canada's land (Yukon border at 141 W to Cape Spear, Middle Island
    // to Cape Columbia); it also takes in Alaska's panhandle and some of the northern US states.
    public static boolean outOfCanada(double longitude, double latitude) {
        return longitude < -141.01 || longitude > -52.61 || latitude < 41.67 || latitude > 83.12;
    }

    // Great-circle (haversine) distance in metres.
    public static float distance(LatLng p1, LatLng p2) {
        double lat1 = Math.toRadians(p1.getLatitude());
        double lat2 = Math.toRadians(p2.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(p2.getLongitude() - p1.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }

    // Planar area in square metres (shoelace formula on the UTM plane of the first point); 0 for
    // fewer than three points.
    public static double area(java.util.List<LatLng> polygon) {
        if (polygon.size() < 3) {
            return 0.0;
        }
        java.util.List<UtmPoint> utm = UtmPoint.toUtm(polygon, polygon.get(0).getUTMZone());
        double sum = 0.0;
        for (int i = 0; i < utm.size(); i++) {
            UtmPoint a = utm.get(i);
            UtmPoint b = utm.get((i + 1) % utm.size());
            sum += a.easting * b.northing - b.easting * a.northing;
        }
        return Math.abs(sum) / 2;
    }
}
