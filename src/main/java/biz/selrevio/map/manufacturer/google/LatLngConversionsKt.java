/*
 * Copies latitude and longitude one-to-one between the Google Maps LatLng and the model LatLng
 * with no coordinate transform, so callers convert coordinate systems themselves.
 */
package biz.selrevio.map.manufacturer.google;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public abstract class LatLngConversionsKt {
    public static final biz.selrevio.map.model.LatLng toSiyiLatLng(LatLng latLng) {
        return new biz.selrevio.map.model.LatLng(latLng.latitude, latLng.longitude);
    }

    public static final LatLng toGoogleLatLng(biz.selrevio.map.model.LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "<this>");
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }
}
