package biz.selrevio.map.manufacturer.amap;

import android.location.Location;

import com.amap.api.maps.AMap;

import g9.c_2;
import kotlinx.coroutines.i0_2;
import logging.Logger;
import r7.b_2;

public final class MyLocationAdapter implements AMap.OnMyLocationChangeListener {

    public final AMapImpl map;

    public MyLocationAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        int i = AMapImpl.DEFAULT_INT;
        AMapImpl aMapImpl = this.map;
        b_2.i2(aMapImpl, "this$0");
        // The listener is told about the converted position before any reverse geocode starts.
        if (aMapImpl.get_myLocationChangeListener() != null) {
            com.amap.api.maps.model.LatLng latCorrect = AMapImpl.createAmapLatLng(location.getLatitude(), location.getLongitude());
            c_2 listener = aMapImpl.get_myLocationChangeListener();
            b_2.f2(listener);
            listener.invoke(CoordinateConvertKt.toModelLatLng(latCorrect));
        }
        // While label is null, every location update starts a ReverseGeocodeCoroutine in scope.
        // Once it is set, updates only log it.
        if (aMapImpl.label == null) {
            i0_2.B(aMapImpl.scope, null, null, new ReverseGeocodeCoroutine(location, aMapImpl, null), 3);
            return;
        }
        Logger.log(Logger.INSTANCE, "currentCityCode: " + aMapImpl.label + ", location: " + location, "AMapImpl", 4);
    }
}
