/*
 * Resolves an AMap marker click to the AMapMarker that wraps it and asks the map's
 * MarkerClickListener whether the click is handled. The boolean goes back to AMap, where true
 * consumes the click.
 */
package biz.selrevio.map.manufacturer.amap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.Iterator;

import mapapi.MarkerClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerClickAdapter implements AMap.OnMarkerClickListener {

    public final AMapImpl map;

    public MarkerClickAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        int i = AMapImpl.DEFAULT_INT;
        AMapImpl aMapImpl = this.map;
        Intrinsics.checkNotNullParameter(aMapImpl, "this$0");
        MarkerClickListener listener = aMapImpl.get_markerClickListener();
        // Returning false, whether no listener is set or no marker matches, leaves AMap's default
        // click handling in place.
        if (listener == null) {
            return false;
        }
        Iterator it = aMapImpl.markers.iterator();
        Object obj;
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // Matches by equals on the native Marker object, whereas the info-window path
                // compares ids.
                if (Intrinsics.areEqual(((AMapMarker) obj).marker, marker)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        AMapMarker m = (AMapMarker) obj;
        if (m != null) {
            MarkerClickListener listener2 = aMapImpl.get_markerClickListener();
            Intrinsics.checkNotNull(listener2);
            return listener2.onMarkerClick(m);
        } else {
            return false;
        }
    }
}
