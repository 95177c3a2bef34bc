/*
 * Static helpers that convert coordinates between degrees and 1E7-scaled values, turn screen
 * points into map coordinates, measure the rounded distance between two screen points and
 * recognise loiter command numbers; each LatLng converter returns a new object carrying the source
 * tag and altitude.
 */
package biz.selrevio.pilot.bu.flight.airroute.util;

import android.graphics.Point;

import biz.selrevio.map.model.LatLng;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import geo.GeoRegion;
import geo.GeoUtils;
import mapapi.MapController;

import com.divpundir.mavlink.definitions.common.MavCmd;

public final class FlightExtKt {
   /**
    * Both screen points are resolved through the map's current view, then the distance is scaled
    * by 10, rounded with Math.rint and divided by 10, e.g. 123.456 gives 1234.56, then 1235, then
    * 123.5; rint sends exact halves to the even neighbour, so 12.25 gives 12.2.
    */
   public static final float getMapDistanceByOther(Point x, MapController mapView, Point point) {
      Intrinsics.checkNotNullParameter(x, "<this>");
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      Intrinsics.checkNotNullParameter(point, "point");
      GeoRegion[] tables = GeoUtils.chinaRegions;
      float distance = GeoUtils.distance(toMapLatLng(x, mapView), toMapLatLng(point, mapView));
      float factor = (float)10;
      double scaled = (double)(distance * factor);
      // Rounded to one decimal place
      return (float)Math.rint(scaled) / factor;
   }

   /**
    * Any command number other than these four loiter commands gives false.
    */
   public static final boolean isLoiterMavCmd(int command) {
      return command == MavCmd.NAV_LOITER_UNLIM.getValue_pVg5ArA() || command == MavCmd.NAV_LOITER_TURNS.getValue_pVg5ArA() || command == MavCmd.NAV_LOITER_TIME.getValue_pVg5ArA() || command == MavCmd.NAV_LOITER_TO_ALT.getValue_pVg5ArA();
   }

   // Coordinates beyond the degree range are in 1E7 units and get scaled back to degrees
   public static final LatLng toMapLatLng(LatLng source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      // A value of exactly 180 is left unchanged, while 225000000.0 becomes 22.5.
      double latitude = Math.abs(source.getLatitude()) > 180.0 ? source.getLatitude() / 1.0E7 : source.getLatitude();
      double longitude = Math.abs(source.getLongitude()) > 180.0 ? source.getLongitude() / 1.0E7 : source.getLongitude();
      LatLng latLng = new LatLng(latitude, longitude);
      latLng.setTag(source.getTag());
      latLng.setAlt(source.getAlt());
      return latLng;
   }

   public static final double toMapLatOrLng(double value) {
      return Math.abs(value) > (double)180.0F ? value / (double)1.0E7F : value;
   }

   // Coordinates within the degree range get scaled to 1E7 units
   public static final LatLng toMavlinkLatLng(LatLng source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      // A value of exactly 180 becomes 1.8E9, which toMapLatLng turns back into 180; the result
      // stays a double and is not rounded to a whole number.
      double latitude = Math.abs(source.getLatitude()) <= 180.0 ? source.getLatitude() * 1.0E7 : source.getLatitude();
      double longitude = Math.abs(source.getLongitude()) <= 180.0 ? source.getLongitude() * 1.0E7 : source.getLongitude();
      LatLng latLng = new LatLng(latitude, longitude);
      latLng.setTag(source.getTag());
      latLng.setAlt(source.getAlt());
      return latLng;
   }

   public static final double toMavlinkLatOrLng(double value) {
      return Math.abs(value) <= 180.0 ? value * 1.0E7 : value;
   }

   public static final LatLng toMapLatLng(Point x, MapController mapView) {
      // The point is sent as a one-element list and the first result is taken, so an empty result
      // list makes first throw NoSuchElementException.
      return (LatLng)CollectionsKt.first(mapView.fromScreenLocations(CollectionsKt.listOf(new Pair((float)x.x, (float)x.y))));
   }
}
