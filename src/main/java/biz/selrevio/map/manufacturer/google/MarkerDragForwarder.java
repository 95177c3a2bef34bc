/*
 * Relays Google Maps marker drag events to the MarkerDragListener held by GoogleMapImpl, passing
 * the Marker2 wrapper instead of the native marker. Drag start looks up the wrapper in
 * mapImpl.markers and stores it in selectedMarker. Drag and drag-end reuse that stored wrapper
 * without checking their own marker argument, so they depend on a start event arriving first.
 */
package biz.selrevio.map.manufacturer.google;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import maps.Marker2;
import mapapi.MarkerDragListener;

import java.util.Iterator;

public final class MarkerDragForwarder implements GoogleMap.OnMarkerDragListener {
    public final GoogleMapImpl mapImpl;

    /**
     * Not cleared at drag end; it stays set until the next drag start replaces it, possibly with
     * null.
     */
    public Marker2 selectedMarker;

    public MarkerDragForwarder(GoogleMapImpl mapImpl) {
        this.mapImpl = mapImpl;
    }


    @Override
    public final void onMarkerDrag(Marker marker) {
        if (this.selectedMarker != null) {
            MarkerDragListener listener = mapImpl.get_markerDragListener();
            if (listener != null) {
                Marker2 mapMarker = this.selectedMarker;
                Intrinsics.checkNotNull(mapMarker);
                listener.onMarkerDrag(mapMarker);
            }
        }
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        if (this.selectedMarker != null) {
            MarkerDragListener listener = mapImpl.get_markerDragListener();
            if (listener != null) {
                Marker2 mapMarker = this.selectedMarker;
                Intrinsics.checkNotNull(mapMarker);
                listener.onMarkerDragEnd(mapMarker);
            }
        }

    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
        // Linear search for the wrapper whose native marker equals the dragged one; when none
        // matches, element becomes null and no listener is told about this drag.
        Iterator iterator = mapImpl.markers.iterator();

        Object element;
        while (true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                GoogleMarker googleMarker = (GoogleMarker) candidate;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(googleMarker.marker, marker)) {
                    continue;
                }

                element = candidate;
                break;
            }

            element = null;
            break;
        }

        this.selectedMarker = (Marker2) element;
        if (this.selectedMarker != null) {
            MarkerDragListener listener = mapImpl.get_markerDragListener();
            if (listener != null) {
                Marker2 mapMarker = this.selectedMarker;
                Intrinsics.checkNotNull(mapMarker);
                listener.onMarkerDragStart(mapMarker);
            }
        }

    }
}
