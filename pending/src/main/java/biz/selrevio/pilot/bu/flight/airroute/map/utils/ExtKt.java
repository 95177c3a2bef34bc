package biz.selrevio.pilot.bu.flight.airroute.map.utils;

import b0.c_2;

import biz.selrevio.map.model.LatLng;
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter;

import d9.k_2;

import g9.e_2;

import geo.LatLngCompanion;
import geo.UtmPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.y_2;

import u8.l_2;

import ub.b_2;

public final class ExtKt {

    /**
     * Ground sample distance per pixel for width and height: altitude times sensor size, divided
     * by focal length and by pixel count. Sensor and focal length must share a unit. For example,
     * 100 m, 13.2 mm, 8.8 mm and 5472 px give about 0.0274 m per pixel. A zero focal length or
     * resolution gives infinity or NaN.
     */
    public static final l_2 getBevelGSD(
            CameraHardwareParameter cameraHardwareParameter, double relativeAltitude) {
        return new l_2(
                Double.valueOf(
                        (relativeAltitude * cameraHardwareParameter.getSensorWidth())
                                / cameraHardwareParameter.getFocalLength()
                                / cameraHardwareParameter.getPhotoResolutionW()),
                Double.valueOf(
                        (relativeAltitude * cameraHardwareParameter.getSensorHeight())
                                / cameraHardwareParameter.getFocalLength()
                                / cameraHardwareParameter.getPhotoResolutionH()));
    }

    // The image is not inspected; a fixed 3840x2160 size is reported.
    public static final void getImageSizeFromUrl(String imageUrl, e_2 callback) {
        callback.invoke(3840, 2160);
    }

    /**
     * Gives signed distances from the centre, computed in the centre's UTM zone. Each pair holds
     * the distance and the point's zone, and a null zone throws.
     */
    public static final List<l_2> latLng2ObjectSystem(
            LatLng subjectCenterLatLng, List<LatLng> latLngList, double heading) {
        ArrayList<l_2> result = new ArrayList<>();
        List centerList = b_2.r2(subjectCenterLatLng);
        Integer utmZone = subjectCenterLatLng.getUTMZone();
        UtmPoint centerPoint = (UtmPoint) y_2.P3(LatLngCompanion.toUtm(centerList, utmZone));
        ArrayList utmPoints = LatLngCompanion.toUtm(latLngList, subjectCenterLatLng.getUTMZone());
        // Headings whose east component is not positive flip every sign. For example, 90 keeps the
        // sign and 270 flips it.
        double cos = Math.cos(Math.toRadians(90 - heading));
        int sign = cos > 0.0d ? 1 : -1;
        Iterator iterator = utmPoints.iterator();
        while (iterator.hasNext()) {
            UtmPoint point = (UtmPoint) iterator.next();
            // This is the full straight-line distance, signed only by the east or west side. A
            // point with the same easting as the centre counts as negative.
            double distance = point.distanceTo(centerPoint);
            if (!(point.easting > centerPoint.easting)) {
                distance = -distance;
            }
            Double signedDistance = Double.valueOf(sign * distance);
            Double zone = point.zone;
            Objects.requireNonNull(zone);
            result.add(new l_2(signedDistance, zone));
        }
        return result;
    }

    /**
     * Moves a point within its own UTM plane. Bearing 0 adds the distance to northing, and bearing
     * 90 adds it to easting.
     */
    public static final LatLng newLatLngByDistance(LatLng latLng, double distance, double bearing) {
        int utmZone = latLng.getUTMZone();
        List pointList = b_2.r2(latLng);
        Integer zone = Integer.valueOf(utmZone);
        UtmPoint utmPoint = (UtmPoint) y_2.P3(LatLngCompanion.toUtm(pointList, zone));
        // Bearing (clockwise from north) turned into an angle counter-clockwise from east.
        double angle = 90 - bearing;
        if (angle < 0.0d) {
            angle += 360.0d;
        }
        return new UtmPoint(
                        (Math.cos(Math.toRadians(angle)) * distance) + utmPoint.easting,
                        (Math.sin(Math.toRadians(angle)) * distance) + utmPoint.northing,
                        utmZone)
                .toLatLng();
    }

    /**
     * Applies the same move to each point in order; an empty list gives an empty list.
     */
    public static final List<LatLng> newLatLngListByDistance(
            List<LatLng> latLngList, double distance, double bearing) {
        ArrayList movedList = new ArrayList(k_2.v3(latLngList, 10));
        Iterator iterator = latLngList.iterator();
        while (iterator.hasNext()) {
            movedList.add(newLatLngByDistance((LatLng) iterator.next(), distance, bearing));
        }
        return y_2.s4(movedList);
    }

    /**
     * Places each first value as a distance along the heading axis from the centre, and stores
     * each second value as the point's altitude.
     */
    public static final List<LatLng> objectSystem2LatLng(
            LatLng objectCenterLatLng, float heading, List<l_2> pointDistances) {
        ArrayList<LatLng> result = new ArrayList<>();
        int utmZone = objectCenterLatLng.getUTMZone();
        List centerList = b_2.r2(objectCenterLatLng);
        Integer zone = Integer.valueOf(utmZone);
        UtmPoint centerPoint = (UtmPoint) y_2.P3(LatLngCompanion.toUtm(centerList, zone));
        // At heading 90 this angle is 0, so the full distance goes to easting.
        double radians = Math.toRadians(90 - heading);
        for (l_2 pointDistance : pointDistances) {
            LatLng latLng =
                    new UtmPoint(
                                    (((Number) pointDistance.getFirst()).doubleValue() * Math.cos(radians))
                                            + centerPoint.easting,
                                    androidx.activity.b_2.a(
                                            radians,
                                            ((Number) pointDistance.getFirst()).doubleValue(),
                                            centerPoint.northing),
                                    utmZone)
                            .toLatLng();
            latLng.setAlt(((Number) pointDistance.getSecond()).doubleValue());
            result.add(latLng);
        }
        return result;
    }

    /**
     * Runs three passes: metres to photo pixels through gsd, photo pixels to view pixels by the
     * view-to-photo ratio, then the origin moves to the view centre. For example, (2 m, 1 m) with
     * gsd 0.02 gives (100, 50) px. A 4000x3000 photo in a 1000x750 view scales this to (25, 12.5),
     * which lands at (525, 362.5). A zero gsd component gives infinity.
     */
    public static final List<c_2> objectSystem2ScreenOffset(
            List<l_2> pointDistances,
            float viewWidth,
            float viewHeight,
            float photoWidth,
            float photoHeight,
            l_2 gsd) {
        ArrayList pixelList = new ArrayList(k_2.v3(pointDistances, 10));
        for (l_2 pointDistance : pointDistances) {
            pixelList.add(
                    new l_2(
                            Double.valueOf(
                                    ((Number) pointDistance.getFirst()).doubleValue()
                                            / ((Number) gsd.getFirst()).doubleValue()),
                            Double.valueOf(
                                    ((Number) pointDistance.getSecond()).doubleValue()
                                            / ((Number) gsd.getSecond()).doubleValue())));
        }
        ArrayList pixels = y_2.s4(pixelList);
        ArrayList scaledList = new ArrayList(k_2.v3(pixels, 10));
        Iterator iterator = pixels.iterator();
        while (iterator.hasNext()) {
            l_2 pixel = (l_2) iterator.next();
            scaledList.add(
                    new c_2(
                            b_2.L(
                                    (float)
                                            (((Number) pixel.getFirst()).doubleValue() * viewWidth
                                                    / photoWidth),
                                    (float)
                                            (((Number) pixel.getSecond()).doubleValue() * viewHeight
                                                    / photoHeight))));
        }
        ArrayList scaled = y_2.s4(scaledList);
        ArrayList screenOffsets = new ArrayList(k_2.v3(scaled, 10));
        Iterator scaledIterator = scaled.iterator();
        while (scaledIterator.hasNext()) {
            long packedValue = ((c_2) scaledIterator.next()).a;
            float half = 2;
            // Moves the origin to the view center with the y axis pointing up.
            screenOffsets.add(
                    new c_2(
                            b_2.L(
                                    viewWidth / half + c_2.d(packedValue),
                                    viewHeight / half - c_2.e(packedValue))));
        }
        return y_2.s4(screenOffsets);
    }

    /**
     * Reverses objectSystem2ScreenOffset with the same parameters. For example, (525, 362.5) in a
     * 1000x750 view becomes (25, 12.5), then (100, 50) photo px, then (2 m, 1 m) at gsd 0.02.
     */
    public static final List<l_2> offset2ObjectSystem(
            List<c_2> offsetList,
            float viewWidth,
            float viewHeight,
            float photoWidth,
            float photoHeight,
            l_2 gsd) {
        ArrayList photoPoints = new ArrayList(k_2.v3(offsetList, 10));
        Iterator<c_2> iterator = offsetList.iterator();
        while (iterator.hasNext()) {
            long packedValue = iterator.next().a;
            float half = 2;
            // Offset relative to the view center with the y axis pointing up.
            long centered =
                    b_2.L(c_2.d(packedValue) - viewWidth / half, viewHeight / half - c_2.e(packedValue));
            photoPoints.add(
                    new l_2(
                            Float.valueOf(c_2.d(centered) * photoWidth / viewWidth),
                            Float.valueOf(c_2.e(centered) * photoHeight / viewHeight)));
        }
        ArrayList photoPointList = y_2.s4(photoPoints);
        ArrayList distances = new ArrayList(k_2.v3(photoPointList, 10));
        Iterator photoIterator = photoPointList.iterator();
        while (photoIterator.hasNext()) {
            l_2 photoPoint = (l_2) photoIterator.next();
            distances.add(
                    new l_2(
                            Double.valueOf(
                                    ((Number) gsd.getFirst()).doubleValue()
                                            * ((Number) photoPoint.getFirst()).doubleValue()),
                            Double.valueOf(
                                    ((Number) gsd.getSecond()).doubleValue()
                                            * ((Number) photoPoint.getSecond()).doubleValue())));
        }
        return y_2.s4(distances);
    }
}
