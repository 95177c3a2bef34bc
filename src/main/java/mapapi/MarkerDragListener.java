package mapapi;

import maps.Marker2;

/** Told when one of the app's markers is dragged. */
public interface MarkerDragListener {
    void onMarkerDragStart(Marker2 marker);

    void onMarkerDrag(Marker2 marker);

    void onMarkerDragEnd(Marker2 marker);
}
