/*
 * Maps AMap's drag-start, drag and drag-end callbacks to the map's MarkerDragListener using model
 * markers. The marker is looked up only once, at drag start, and kept in currentMarker. The later
 * callbacks ignore their argument and report that stored marker, so the start callback must run
 * first for a drag to be reported.
 */
package biz.selrevio.map.manufacturer.amap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.Iterator;

import maps.Marker2;
import mapapi.MarkerDragListener;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerDragAdapter implements AMap.OnMarkerDragListener {

    /**
     * Null when the last drag started on a marker not found in map.markers. It is not cleared at
     * drag end and keeps the last marker until the next drag start overwrites it.
     */
    public Marker2 currentMarker;
    public final AMapImpl map;

    public MarkerDragAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
        // No tracked marker means the drag began on a marker outside the known ones, so the event
        // is dropped.
        if (this.currentMarker == null) {
            return;
        }
        int i = AMapImpl.DEFAULT_INT;
        AMapImpl aMapImpl = this.map;
        MarkerDragListener listener = aMapImpl.get_markerDragListener();
        if (listener != null) {
            Marker2 marker2 = this.currentMarker;
            Intrinsics.checkNotNull(marker2);
            listener.onMarkerDrag(marker2);
        }
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        if (this.currentMarker == null) {
            return;
        }
        int i = AMapImpl.DEFAULT_INT;
        AMapImpl aMapImpl = this.map;
        MarkerDragListener listener = aMapImpl.get_markerDragListener();
        if (listener != null) {
            Marker2 marker2 = this.currentMarker;
            Intrinsics.checkNotNull(marker2);
            listener.onMarkerDragEnd(marker2);
        }
    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
        AMapImpl aMapImpl = this.map;
        Iterator it = aMapImpl.markers.iterator();
        while (true) {
            if (it.hasNext()) {
                Object obj = it.next();
                if (Intrinsics.areEqual(((AMapMarker) obj).marker, marker)) {
                    this.currentMarker = (Marker2) obj;
                    break;
                }
            } else {
                // Reset here so that a drag on an unknown marker cannot report the previous drag's
                // marker.
                this.currentMarker = null;
                break;
            }
        }
        if (this.currentMarker == null) {
            return;
        }
        MarkerDragListener listener = aMapImpl.get_markerDragListener();
        if (listener != null) {
            Marker2 marker2 = this.currentMarker;
            Intrinsics.checkNotNull(marker2);
            listener.onMarkerDragStart(marker2);
        }
    }
}
