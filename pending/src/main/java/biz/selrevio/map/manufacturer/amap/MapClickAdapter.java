package biz.selrevio.map.manufacturer.amap;

import biz.selrevio.map.AndroidMap;

import com.amap.api.maps.AMap;

import g9.c_2;
import logging.Logger;
import r7.b_2;

public final class MapClickAdapter implements AMap.OnMapClickListener {

    public final AMapImpl map;

    public MapClickAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override
    public final void onMapClick(com.amap.api.maps.model.LatLng latLng) {
        int i = AMapImpl.DEFAULT_INT;
        AndroidMap aMapImpl = this.map;
        b_2.i2(aMapImpl, "this$0");
        // The listener gets the point from createAmapLatLng, not the raw tap point. Both are
        // logged so the conversion can be checked.
        com.amap.api.maps.model.LatLng latCorrect = AMapImpl.createAmapLatLng(latLng.latitude, latLng.longitude);
        Logger.log(Logger.INSTANCE, "convertGCJToGPS: " + latLng + " -> " + latCorrect, "AMapImpl", 4);
        c_2 listener = aMapImpl.getMapClickListener();
        if (listener != null) {
            listener.invoke(CoordinateConvertKt.toModelLatLng(latCorrect));
        }
    }
}
