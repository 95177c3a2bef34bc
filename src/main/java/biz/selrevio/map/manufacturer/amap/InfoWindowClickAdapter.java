/*
 * Turns an AMap info-window click into a call on the map's info-window listener, passing the
 * AMapMarker whose native marker has the same id as the clicked one.
 */
package biz.selrevio.map.manufacturer.amap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InfoWindowClickAdapter implements AMap.OnInfoWindowClickListener {

    public final AMapImpl map;

    public InfoWindowClickAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        int i = AMapImpl.DEFAULT_INT;
        AMapImpl aMapImpl = this.map;
        Intrinsics.checkNotNullParameter(aMapImpl, "this$0");
        // Scans map.markers in order and compares ids by equality, so the first match wins. When
        // nothing matches, obj ends up null and the click is dropped without calling the listener.
        Iterator it = aMapImpl.markers.iterator();
        Object obj;
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((AMapMarker) obj).marker.getId(), marker.getId())) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        AMapMarker m = (AMapMarker) obj;
        if (m != null) {
            Function1 listener = aMapImpl.get_infoWindowClickedListener();
            if (listener != null) {
                listener.invoke(m);
            }
        }
    }
}
