/*
 * Handles long presses the same way as taps: the pressed point goes through map.createAmapLatLng,
 * becomes a model LatLng and reaches the long-click listener if one is set, with no logging.
 */
package biz.selrevio.map.manufacturer.amap;

import biz.selrevio.map.AndroidMap;

import com.amap.api.maps.AMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapLongClickAdapter implements AMap.OnMapLongClickListener {

    public final AMapImpl map;

    public MapLongClickAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override
    public final void onMapLongClick(com.amap.api.maps.model.LatLng latLng) {
        int i = AMapImpl.DEFAULT_INT;
        AndroidMap aMapImpl = this.map;
        Intrinsics.checkNotNullParameter(aMapImpl, "this$0");
        // The conversion runs before the listener check, so it happens even when no listener is
        // registered.
        com.amap.api.maps.model.LatLng latCorrect = this.map.createAmapLatLng(latLng.latitude, latLng.longitude);
        Function1 listener = aMapImpl.getMapLongClickListener();
        if (listener != null) {
            listener.invoke(CoordinateConvertKt.toModelLatLng(latCorrect));
        }
    }
}
