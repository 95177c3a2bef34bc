/*
 * Mutable geographic point holding latitude and longitude in degrees, plus an altitude and a
 * free-form tag; equality and hashing use only the two coordinates. Bearing and UTM zone are
 * computed here, while distance, the China region tests and UTM projection are delegated to
 * GeoUtils and UtmPoint. The static toUtm method converts a list of points, and the two alias
 * names forward to it.
 */
package biz.selrevio.map.model;

import kotlin.jvm.internal.Intrinsics;

import geo.GeoRegion;
import geo.GeoUtils;

import latlng.LatLngCompanion;

import geo.UtmPoint;

import java.util.ArrayList;
import java.util.List;

public final class LatLng {
    public static final LatLngCompanion Companion = new LatLngCompanion();
    /**
     * The constructor does not set altitude, so it stays 0.0 until setAlt is called; it takes no
     * part in equals or hashCode.
     */
    private double alt;
    private double latitude;
    private double longitude;
    /**
     * Arbitrary object callers attach; equals, hashCode and toString ignore it.
     */
    private Object tag;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        double latitude = this.latitude;
        LatLng other = (LatLng) o;
        // Doubles are compared with ==, so only exactly equal coordinates match; alt and tag are
        // ignored, in line with hashCode.
        return latitude == other.latitude && longitude == other.longitude;
    }

    public final double getAlt() {
        return alt;
    }

    // Initial bearing towards p2 in degrees, normalized to [0, 360).
    public final double getBearing(LatLng p2) {
        Intrinsics.checkNotNull(p2, "p2");
        // 0.017453292519943295 is π/180, turning degrees into radians; 57.29577951308232 below is
        // 180/π, turning the atan2 angle back into degrees.
        double lat1 = latitude * 0.017453292519943295;
        double lat2 = p2.latitude * 0.017453292519943295;
        double deltaLon = (p2.longitude - longitude) * 0.017453292519943295;
        double sinDeltaLon = Math.sin(deltaLon);
        double y = Math.cos(lat2) * sinDeltaLon;
        double cosLat1 = Math.cos(lat1);
        double sinLat2CosLat1 = Math.sin(lat2) * cosLat1;
        double sinLat1 = Math.sin(lat1);
        double cosLat2SinLat1 = Math.cos(lat2) * sinLat1;
        // Example: p2 due north on the same meridian gives y = 0 and a positive second argument,
        // so atan2 yields 0°; p2 due west along the equator gives a zero second argument and
        // negative y, so -90°.
        double bearing = Math.atan2(y, sinLat2CosLat1 - Math.cos(deltaLon) * cosLat2SinLat1) * 57.29577951308232;
        double fullCircle = 360;
        // atan2 gives values in (-180°, 180°]; adding 360 before the remainder maps negatives into
        // range, e.g. -90 becomes 270, while 90 becomes 450 % 360 = 90.
        return (bearing + fullCircle) % fullCircle;
    }

    public final double getDistance(LatLng p2) {
        Intrinsics.checkNotNull(p2, "p2");
        // The result is whatever GeoUtils.distance returns for the pair, in its units.
        return GeoUtils.distance(this, p2);
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final Object getTag() {
        return tag;
    }

    // Southern hemisphere zones are returned as negative numbers.
    public final int getUTMZone() {
        // Shifting by 186 makes the first six-degree band start at -186, so longitude -180 gives
        // 6/6 = 1 and 120 gives 306/6 = 51; the cast truncates toward zero.
        int zone = (int) ((longitude - -186.0) / 6.0);
        // Example: latitude -30 with longitude 120 gives -51; a latitude of exactly 0 counts as
        // northern.
        return latitude < 0.0 ? zone * -1 : zone;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(latitude) + hash(longitude) over the same two fields equals compares.
        int hash = Double.hashCode(latitude) * 31;
        return Double.hashCode(longitude) + hash;
    }

    public final boolean isOutOfChina() {
        GeoRegion[] regions = GeoUtils.chinaRegions;
        double longitude = this.longitude;
        double latitude = this.latitude;
        // The test runs on a new LatLng built from this point's coordinates, so tag and alt are
        // not passed to GeoUtils.contains.
        LatLng point = new LatLng(latitude, longitude);
        GeoRegion[] chinaRegions = GeoUtils.chinaRegions;
        boolean inside = false;
        // Regions are scanned in order, and the loop stops at the first one that contains the
        // point.
        for (GeoRegion region : chinaRegions) {
            if (GeoUtils.contains(region, point)) {
                GeoRegion[] excludedRegions = GeoUtils.excludedRegions;
                for (GeoRegion excluded : excludedRegions) {
                    // The point is in a China region and also in an excluded one; inside is still
                    // false here, so the method returns true.
                    if (GeoUtils.contains(excluded, point)) {
                        return !inside;
                    }
                }
                // The point is contained and not excluded, so it counts as inside and the result
                // is false; a point in no region at all returns true.
                inside = true;
                break;
            }
        }
        return !inside;
    }

    public final boolean isOutOfChinaLand() {
        GeoRegion[] regions = GeoUtils.chinaRegions;
        // GeoUtils.isOutOfLand takes longitude first, then latitude; swapping them would test a
        // different point.
        return GeoUtils.isOutOfLand(longitude, latitude);
    }

    public final void setAlt(double alt) {
        this.alt = alt;
    }

    /**
     * Changing a coordinate changes equals and hashCode, so a LatLng should not be moved while it
     * is stored as a key in a hash-based collection.
     */
    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "LatLng(latitude=" + latitude + ", longitude=" + longitude + ")";
    }

    // The same projection under the name FencePolygonViewModel calls it by (LatLng.toUtmPoints).
    public static ArrayList<UtmPoint> toUtmPoints(List<LatLng> points, Integer zone) {
        return toUtm(points, zone);
    }

    // Companion member (LatLng.toUtm in Kotlin): the points on the UTM plane of zone, or of each
    // point's own zone when zone is null.
    public static ArrayList<UtmPoint> toUtm(List<LatLng> points, Integer zone) {
        // Hands the same list and zone to UtmPoint.toUtm; a null zone is passed on unchanged.
        return UtmPoint.toUtm(points, zone);
    }

    // The same projection under the name TiltViewModel calls it by (LatLng.toUTMList).
    public static ArrayList<UtmPoint> toUTMList(List<LatLng> points, Integer zone) {
        return toUtm(points, zone);
    }
}
