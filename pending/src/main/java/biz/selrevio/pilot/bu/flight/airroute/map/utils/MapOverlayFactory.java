/*
 * Builds map overlay options that draw a loiter circle: a transparent-filled ring plus four
 * chevron arrows on its edge that show the turn direction. createCircleEdgeArrows finds each edge
 * point with pointOnCircle, then createArrow draws a V whose two branch tips come from
 * calculatePoint. Every overlay shares one stroke colour and a width of 6. Positions come from a
 * spherical destination formula with the earth's mean radius in metres, so radius and arrow length
 * are in metres.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils;

import android.graphics.Color;

import biz.selrevio.map.model.LatLng;

import geo.CircleOptions;
import geo.PolylineOptions2;

import java.util.ArrayList;
import java.util.List;

import u8.l_2;

import ub.b_2;

public final class MapOverlayFactory {

    public static final MapOverlayFactory INSTANCE = new MapOverlayFactory();

    private static final String LOITER_COLOR = "#47edaa";
    private static final int ARROW_ANGLE_OFFSET = 60;
    private static final double ARROW_LENGTH_RATIO_SMALL = 0.2d;
    private static final double ARROW_LENGTH_RATIO_LARGE = 0.1d;
    private static final double SMALL_RADIUS_THRESHOLD = 200.0d;
    /**
     * Bearings in degrees at which createCircleEdgeArrows places one arrow each: north, east,
     * south and west of the centre.
     */
    private static final List<Double> CARDINAL_DIRECTIONS = b_2.s2(new Double[]{Double.valueOf(0.0d), Double.valueOf(90.0d), Double.valueOf(180.0d), Double.valueOf(270.0d)});

    public static final int $stable = 8;

    private MapOverlayFactory() {
    }

    /**
     * Fill colour 0 is fully transparent in Android's ARGB ints, so only the ring shows. The
     * radius sign is dropped here while createCircleEdgeArrows reads it as the turn direction, so
     * both calls can take the same signed value.
     */
    public final CircleOptions createLoiterCircleOptions(LatLng pos, double radius) {
        CircleOptions loiterCircle = new CircleOptions();
        loiterCircle.fillColor = 0;
        loiterCircle.strokeColor = Color.parseColor(LOITER_COLOR);
        loiterCircle.strokeWidth = 6.0f;
        loiterCircle.center = pos;
        loiterCircle.radius = Math.abs(radius);
        return loiterCircle;
    }

    /**
     * The polyline runs start, first tip, back to start, second tip, which gives a V with its
     * vertex at start. For clockwise the branches lie at bearing-60 and bearing-120, trailing
     * behind, so the head points toward bearing+90; counter-clockwise mirrors this. Example:
     * bearing 0 clockwise gives branches at 300 and 240, an arrow pointing east at the north edge.
     */
    public final PolylineOptions2 createArrow(LatLng start, double bearing, boolean clockwise, double arrowLength, LatLng center) {
        l_2 branchAngles = clockwise ? new l_2(Double.valueOf(bearing - 60), Double.valueOf(bearing - 120)) : new l_2(Double.valueOf(bearing + 60), Double.valueOf(bearing + 120));
        double fullCircle = 360;
        l_2 normalizedAngles = new l_2(Double.valueOf((((Number) branchAngles.component1()).doubleValue() + fullCircle) % fullCircle), Double.valueOf((((Number) branchAngles.component2()).doubleValue() + fullCircle) % fullCircle));
        double rightBranch = ((Number) normalizedAngles.component1()).doubleValue();
        double leftBranch = ((Number) normalizedAngles.component2()).doubleValue();
        LatLng arrowTip1 = calculatePoint(start, rightBranch, arrowLength);
        LatLng arrowTip2 = calculatePoint(start, leftBranch, arrowLength);
        PolylineOptions2 arrow = new PolylineOptions2();
        arrow.addPoint(start);
        arrow.addPoint(arrowTip1);
        arrow.addPoint(start);
        arrow.addPoint(arrowTip2);
        arrow.color = Color.parseColor(LOITER_COLOR);
        arrow.width = 6.0f;
        return arrow;
    }

    /**
     * A positive radius means clockwise, zero or negative counter-clockwise. Arrow length is 20%
     * of the absolute radius below 200 m and 10% from 200 m up: radius 150 gives 30 m, and radius
     * -500 gives 50 m counter-clockwise.
     */
    public final List<PolylineOptions2> createCircleEdgeArrows(LatLng center, double radius) {
        ArrayList arrows = new ArrayList();
        double absRadius = Math.abs(radius);
        boolean clockwise = radius > 0.0d;
        double arrowLength = absRadius * (absRadius < 200.0d ? 0.2d : 0.1d);
        for (double direction : CARDINAL_DIRECTIONS) {
            LatLng edgePointLatLng = pointOnCircle(center, absRadius, direction);
            arrows.add(createArrow(edgePointLatLng, direction, clockwise, arrowLength, center));
        }
        return arrows;
    }

    // Destination point on a sphere of the earth's mean radius.
    public final LatLng pointOnCircle(LatLng center, double radius, double bearingDeg) {
        double earthRadius = 6371000.0d;
        // Example: from (0, 0), a radius of 111195 m at bearing 0 is about 0.01745 rad, one degree
        // of arc, giving roughly (1, 0). Longitude is not wrapped back into -180..180.
        double angularDistance = radius / earthRadius;
        double bearingRad = Math.toRadians(bearingDeg);
        double latRad = Math.toRadians(center.getLatitude());
        double lngRad = Math.toRadians(center.getLongitude());
        double newLat = Math.asin((Math.sin(latRad) * Math.cos(angularDistance)) + (Math.cos(latRad) * Math.sin(angularDistance) * Math.cos(bearingRad)));
        double newLng = lngRad + Math.atan2(Math.sin(bearingRad) * Math.sin(angularDistance) * Math.cos(latRad), Math.cos(angularDistance) - (Math.sin(latRad) * Math.sin(newLat)));
        return new LatLng(Math.toDegrees(newLat), Math.toDegrees(newLng));
    }

    /**
     * Uses the same spherical destination formula as pointOnCircle, with distance as the arc
     * length in metres; createArrow uses it for the branch tips.
     */
    private final LatLng calculatePoint(LatLng center, double bearingDeg, double distance) {
        double earthRadius = 6371000.0d;
        double angularDistance = distance / earthRadius;
        double bearingRad = Math.toRadians(bearingDeg);
        double latRad = Math.toRadians(center.getLatitude());
        double lngRad = Math.toRadians(center.getLongitude());
        double newLat = Math.asin((Math.sin(latRad) * Math.cos(angularDistance)) + (Math.cos(latRad) * Math.sin(angularDistance) * Math.cos(bearingRad)));
        double newLng = lngRad + Math.atan2(Math.sin(bearingRad) * Math.sin(angularDistance) * Math.cos(latRad), Math.cos(angularDistance) - (Math.sin(latRad) * Math.sin(newLat)));
        return new LatLng(Math.toDegrees(newLat), Math.toDegrees(newLng));
    }
}
