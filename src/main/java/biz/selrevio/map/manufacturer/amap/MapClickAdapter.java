/*
 * Forwards a tap on the AMap to the map click listener. The tapped point is passed through
 * map.createAmapLatLng, logged together with its input, and handed over as a model LatLng.
 */
package biz.selrevio.map.manufacturer.amap;

import biz.selrevio.map.AndroidMap;

import com.amap.api.maps.AMap;

import kotlin.jvm.functions.Function1;
import app.log.Log2;
import kotlin.jvm.internal.Intrinsics;

public final class MapClickAdapter implements AMap.OnMapClickListener {

    public final AMapImpl map;

    public MapClickAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override
    public final void onMapClick(com.amap.api.maps.model.LatLng latLng) {
        int i = AMapImpl.DEFAULT_INT;
        AndroidMap aMapImpl = this.map;
        Intrinsics.checkNotNullParameter(aMapImpl, "this$0");
        com.amap.api.maps.model.LatLng latCorrect = this.map.createAmapLatLng(latLng.latitude, latLng.longitude);
        Log2.debugDefault(Log2.INSTANCE, "convertGCJToGPS: " + latLng + " -> " + latCorrect, "AMapImpl", 4);
        Function1 listener = aMapImpl.getMapClickListener();
        // With no listener set, the tap is still converted and logged but reaches nothing.
        if (listener != null) {
            listener.invoke(CoordinateConvertKt.toModelLatLng(latCorrect));
        }
    }
}
