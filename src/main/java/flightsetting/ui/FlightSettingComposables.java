package flightsetting.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Written for the rebuild (missing from the first commit; an R8-merged holder of the app's static helpers): the
 * location members of the region checks (IsInChinaMainlandUseCase, the RCU region detection).
 */
public final class FlightSettingComposables {

    private FlightSettingComposables() {
    }

    /**
     * The newest last known fix of any location provider, or null without a location permission or without any fix.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(Context context) {
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Ray casting: whether (lat, lng) lies inside the closed polygon whose i-th vertex is (polygonLat[i],
     * polygonLng[i]).
     */
    public static boolean isPointInPolygon(double lat, double lng, double[] polygonLat, double[] polygonLng) {
        boolean inside = false;
        int n = Math.min(polygonLat.length, polygonLng.length);
        for (int i = 0, j = n - 1; i < n; j = i++) {
            if ((polygonLat[i] > lat) != (polygonLat[j] > lat)
                    && lng < (polygonLng[j] - polygonLng[i]) * (lat - polygonLat[i]) / (polygonLat[j] - polygonLat[i]) + polygonLng[i]) {
                inside = !inside;
            }
        }
        return inside;
    }
}
