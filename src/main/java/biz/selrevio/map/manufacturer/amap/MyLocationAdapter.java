/*
 * Handles AMap location updates in two steps. First the position is passed through
 * map.createAmapLatLng and sent to the location listener as a model LatLng. Then, while map.label
 * is null, a coroutine in map.scope runs ReverseGeocodeCoroutine with the raw Location.
 */
package biz.selrevio.map.manufacturer.amap;

import android.location.Location;

import com.amap.api.maps.AMap;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import app.log.Log2;
import kotlin.jvm.internal.Intrinsics;

public final class MyLocationAdapter implements AMap.OnMyLocationChangeListener {

    public final AMapImpl map;

    public MyLocationAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        int i = AMapImpl.DEFAULT_INT;
        AMapImpl aMapImpl = this.map;
        Intrinsics.checkNotNullParameter(aMapImpl, "this$0");
        if (aMapImpl.get_myLocationChangeListener() != null) {
            com.amap.api.maps.model.LatLng latCorrect = this.map.createAmapLatLng(location.getLatitude(), location.getLongitude());
            Function1 listener = aMapImpl.get_myLocationChangeListener();
            Intrinsics.checkNotNull(listener);
            listener.invoke(CoordinateConvertKt.toModelLatLng(latCorrect));
        }
        // Every update that arrives while label is still null starts another coroutine. Once label
        // is set, the update is only logged together with it.
        if (aMapImpl.label == null) {
            BuildersKt.launch(aMapImpl.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ReverseGeocodeCoroutineKt.ReverseGeocodeCoroutine(aMapImpl, location, c));
            return;
        }
        Log2.debugDefault(Log2.INSTANCE, "currentCityCode: " + aMapImpl.label + ", location: " + location, "AMapImpl", 4);
    }
}
