/*
 * Converts between AMap's LatLng and the model LatLng by copying latitude and longitude as they
 * are, with no offset applied. Both directions reject a null argument through Kotlin's parameter
 * check, which throws a NullPointerException naming "<this>".
 */
package biz.selrevio.map.manufacturer.amap;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoordinateConvertKt {
    public static final com.amap.api.maps.model.LatLng toAMapLatLng(biz.selrevio.map.model.LatLng wgsLatLng) {
        Intrinsics.checkNotNullParameter(wgsLatLng, "<this>");
        return new com.amap.api.maps.model.LatLng(wgsLatLng.getLatitude(), wgsLatLng.getLongitude());
    }

    public static final biz.selrevio.map.model.LatLng toModelLatLng(com.amap.api.maps.model.LatLng gcjLatLng) {
        Intrinsics.checkNotNullParameter(gcjLatLng, "<this>");
        return new biz.selrevio.map.model.LatLng(gcjLatLng.latitude, gcjLatLng.longitude);
    }
}
