/*
 * Converts between geographic points, an object system of signed horizontal distances paired with
 * heights about a centre point, and screen offsets over a photo view. latLng2ObjectSystem projects
 * points into the centre's UTM zone, and objectSystem2LatLng lays pairs back out along the
 * heading. objectSystem2ScreenOffset and offset2ObjectSystem go between those pairs and view
 * offsets through a ground sample distance pair such as getBevelGSD returns. A round trip lines up
 * only when both directions get the same view size, photo size and GSD pair. newLatLngByDistance
 * and its list form shift points by a distance and bearing on the UTM grid.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import b0.c_2;

import biz.selrevio.map.model.LatLng;
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter;

import geo.UtmPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ExtKt {

    /**
     * Gives altitude units per pixel on each axis: altitude times sensor size, divided by focal
     * length, divided by pixel count, so sensor size and focal length must share a unit. Example:
     * 100 m, a 13.2 mm sensor width, an 8.8 mm focal length and 5472 px give 100*13.2/8.8/5472,
     * about 0.0274 m per pixel. The second value uses sensor height and vertical resolution.
     */
    public static final Pair getBevelGSD(
            CameraHardwareParameter cameraHardwareParameter, double relativeAltitude) {
        return new Pair(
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
    public static final void getImageSizeFromUrl(String imageUrl, Function2 callback) {
        // The callback runs synchronously before this method returns, with boxed Integer width
        // then height.
        callback.invoke(3840, 2160);
    }

    /**
     * Gives signed distances from the centre, computed in the centre's UTM zone. Each pair holds
     * the distance and the point's altitude (the object plane's height), and a null zone throws.
     */
    public static final List<Pair> latLng2ObjectSystem(
            LatLng subjectCenterLatLng, List<LatLng> latLngList, double heading) {
        ArrayList<Pair> result = new ArrayList<>();
        List centerList = CollectionsKt.listOf(subjectCenterLatLng);
        Integer utmZone = subjectCenterLatLng.getUTMZone();
        UtmPoint centerPoint = (UtmPoint) CollectionsKt.first(LatLng.toUtm(centerList, utmZone));
        ArrayList utmPoints = LatLng.toUtm(latLngList, subjectCenterLatLng.getUTMZone());
        // cos(90 - heading) equals sin(heading), so sign is +1 for headings strictly between 0 and
        // 180 and -1 between 180 and 360. At exactly 0 or 180 the cosine comes out as a tiny
        // positive number, which gives +1.
        double cos = Math.cos(Math.toRadians(90 - heading));
        int sign = cos > 0.0d ? 1 : -1;
        Iterator iterator = utmPoints.iterator();
        while (iterator.hasNext()) {
            UtmPoint point = (UtmPoint) iterator.next();
            double distance = point.distanceTo(centerPoint);
            // The distance is negated when the point is not east of the centre, equal easting
            // included. Example: heading 90 gives sign +1, so a point 30 m east maps to 30 and one
            // 30 m west maps to -30; heading 270 flips both.
            if (!(point.easting > centerPoint.easting)) {
                distance = -distance;
            }
            Double signedDistance = Double.valueOf(sign * distance);
            Integer zone = point.zone;
            Objects.requireNonNull(zone);
            // The nth pair takes the altitude of latLngList's nth entry, so the output follows the
            // input list by position.
            LatLng source = latLngList.get(result.size());
            result.add(new Pair(signedDistance, Double.valueOf(source.getAlt())));
        }
        return result;
    }

    /**
     * Moves the point by distance along bearing on the flat UTM grid of its own zone, and the
     * result is converted back from that zone even if the move crosses into another. Example:
     * bearing 90 gives angle 0 and adds the distance to easting; bearing 180 gives 270 and
     * subtracts it from northing.
     */
    public static final LatLng newLatLngByDistance(LatLng latLng, double distance, double bearing) {
        int utmZone = latLng.getUTMZone();
        List pointList = CollectionsKt.listOf(latLng);
        Integer zone = Integer.valueOf(utmZone);
        UtmPoint utmPoint = (UtmPoint) CollectionsKt.first(LatLng.toUtm(pointList, zone));
        // Bearing (clockwise from north) turned into an angle counter-clockwise from east.
        double angle = 90 - bearing;
        // Adding 360 changes neither cos nor sin, so this only keeps the angle non-negative for
        // bearings up to 450.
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
     * Applies the same shift to each point in order and returns a new mutable list; an empty input
     * gives an empty list.
     */
    public static final List<LatLng> newLatLngListByDistance(
            List<LatLng> latLngList, double distance, double bearing) {
        ArrayList movedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(latLngList, 10));
        Iterator iterator = latLngList.iterator();
        while (iterator.hasNext()) {
            movedList.add(newLatLngByDistance((LatLng) iterator.next(), distance, bearing));
        }
        return CollectionsKt.toMutableList(movedList);
    }

    /**
     * Lays each pair's signed distance along the line through the centre at 90 - heading degrees
     * from east, and the pair's second value becomes the point's altitude. Easting gains distance
     * times the cosine of that angle; northing comes from b_2.a given the angle, distance and
     * centre northing. Example: heading 90 gives angle 0, so a distance of 30 adds 30 m to
     * easting.
     */
    public static final List<LatLng> objectSystem2LatLng(
            LatLng objectCenterLatLng, float heading, List<Pair> pointDistances) {
        ArrayList<LatLng> result = new ArrayList<>();
        int utmZone = objectCenterLatLng.getUTMZone();
        List centerList = CollectionsKt.listOf(objectCenterLatLng);
        Integer zone = Integer.valueOf(utmZone);
        UtmPoint centerPoint = (UtmPoint) CollectionsKt.first(LatLng.toUtm(centerList, zone));
        double radians = Math.toRadians(90 - heading);
        for (Pair pointDistance : pointDistances) {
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
            // The height is set on the newly built LatLng, so the input pairs are not changed.
            latLng.setAlt(((Number) pointDistance.getSecond()).doubleValue());
            result.add(latLng);
        }
        return result;
    }

    /**
     * Three passes: metres become photo pixels by dividing by the GSD pair, pixels become view
     * units by the view-to-photo size ratios, and the result is then centred. Example: gsd (0.02,
     * 0.02), photo 4000x2000, view 1000x500 and pair (10, 4) give pixels (500, 200), then view
     * units (125, 50). A zero GSD or photo size gives infinite or NaN values, not an exception.
     */
    public static final List<Offset> objectSystem2ScreenOffset(
            List<Pair> pointDistances,
            float viewWidth,
            float viewHeight,
            float photoWidth,
            float photoHeight,
            Pair gsd) {
        ArrayList pixelList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pointDistances, 10));
        for (Pair pointDistance : pointDistances) {
            pixelList.add(
                    new Pair(
                            Double.valueOf(
                                    ((Number) pointDistance.getFirst()).doubleValue()
                                            / ((Number) gsd.getFirst()).doubleValue()),
                            Double.valueOf(
                                    ((Number) pointDistance.getSecond()).doubleValue()
                                            / ((Number) gsd.getSecond()).doubleValue())));
        }
        List pixels = CollectionsKt.toMutableList(pixelList);
        ArrayList scaledList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pixels, 10));
        Iterator iterator = pixels.iterator();
        while (iterator.hasNext()) {
            Pair pixel = (Pair) iterator.next();
            scaledList.add(
                    c_2.box(
                            OffsetKt.Offset(
                                    (float)
                                            (((Number) pixel.getFirst()).doubleValue() * viewWidth
                                                    / photoWidth),
                                    (float)
                                            (((Number) pixel.getSecond()).doubleValue() * viewHeight
                                                    / photoHeight))));
        }
        List scaled = CollectionsKt.toMutableList(scaledList);
        ArrayList screenOffsets = new ArrayList(CollectionsKt.collectionSizeOrDefault(scaled, 10));
        Iterator scaledIterator = scaled.iterator();
        while (scaledIterator.hasNext()) {
            long packedValue = c_2.a((Offset) scaledIterator.next());
            float half = 2;
            // Moves the origin to the view center with the y axis pointing up.
            screenOffsets.add(
                    c_2.box(
                            OffsetKt.Offset(
                                    viewWidth / half + c_2.d(packedValue),
                                    viewHeight / half - c_2.e(packedValue))));
        }
        return CollectionsKt.toMutableList(screenOffsets);
    }

    /**
     * Performs the reverse arithmetic of objectSystem2ScreenOffset. Each offset is made relative
     * to the view centre with y up, scaled from view units to photo pixels, then multiplied by the
     * GSD pair into metres. Example: with the same sizes and GSD, a centred (125, 50) becomes
     * pixels (500, 200), then (10, 4) m. The pixel step runs in float, so a round trip can drift
     * by rounding, and a zero view size gives infinite or NaN values.
     */
    public static final List<Pair> offset2ObjectSystem(
            List<Offset> offsetList,
            float viewWidth,
            float viewHeight,
            float photoWidth,
            float photoHeight,
            Pair gsd) {
        ArrayList photoPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(offsetList, 10));
        Iterator<Offset> iterator = offsetList.iterator();
        while (iterator.hasNext()) {
            long packedValue = c_2.a(iterator.next());
            float half = 2;
            // Offset relative to the view center with the y axis pointing up.
            long centered =
                    OffsetKt.Offset(c_2.d(packedValue) - viewWidth / half, viewHeight / half - c_2.e(packedValue));
            photoPoints.add(
                    new Pair(
                            Float.valueOf(c_2.d(centered) * photoWidth / viewWidth),
                            Float.valueOf(c_2.e(centered) * photoHeight / viewHeight)));
        }
        List photoPointList = CollectionsKt.toMutableList(photoPoints);
        ArrayList distances = new ArrayList(CollectionsKt.collectionSizeOrDefault(photoPointList, 10));
        Iterator photoIterator = photoPointList.iterator();
        while (photoIterator.hasNext()) {
            Pair photoPoint = (Pair) photoIterator.next();
            distances.add(
                    new Pair(
                            Double.valueOf(
                                    ((Number) gsd.getFirst()).doubleValue()
                                            * ((Number) photoPoint.getFirst()).doubleValue()),
                            Double.valueOf(
                                    ((Number) gsd.getSecond()).doubleValue()
                                            * ((Number) photoPoint.getSecond()).doubleValue())));
        }
        return CollectionsKt.toMutableList(distances);
    }
}
