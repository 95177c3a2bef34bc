package mapapi;

import java.util.List;

import biz.selrevio.map.model.LatLng;

import kotlin.jvm.functions.Function1;

import mapcore.LifecycleEvent;
import mapcore.OutputMode;

import maps.Marker2;

import overlay.Circle2;
import overlay.CircleOptions2;
import overlay.MarkerOptions2;
import overlay.Polygon2;
import overlay.PolygonOptions2;
import overlay.PolylineOptions2;

/**
 * The app's map, whichever SDK draws it (AndroidMap and its AMap and Google implementations).
 * Positions are in the app's (WGS-84) coordinates; each implementation converts for its SDK.
 */
public interface MapController {
    boolean isMapReady();

    void onLowMemory();

    void onLifecycleEvent(LifecycleEvent lifecycle, Object state);

    void setZoomLevel(float value);

    void moveCamera(LatLng latLng, float zoom);

    void setCenter(LatLng latLng);

    Marker2 addMarker(MarkerOptions2 options);

    Polyline2 addPolyline(PolylineOptions2 options);

    Polygon2 addPolygon(PolygonOptions2 options);

    Circle2 addCircle(CircleOptions2 options);

    void clear();

    List filterVisible(List list);

    // Map positions of the given screen points (kotlin.Pair of x, y); points the map cannot project are left out,
    // so a map without a projection gives an empty list.
    default List fromScreenLocations(List list) {
        return java.util.Collections.emptyList();
    }

    void setMapType(OutputMode type);

    void setCameraChangeListener(CameraChangeListener listener);

    void setMarkerClickListener(MarkerClickListener listener);

    void setMarkerDragListener(MarkerDragListener listener);

    void setOnMapLoadedListener(MapLoadedListener listener);

    void setInfoWindowClickedListener(Function1 listener);

    void setMapClickListener(Function1 listener);

    void setMapLongClickListener(Function1 listener);

    void setMyLocationChangeListener(Function1 listener);

    void setOnMapReadyStateChanged(Function1 listener);
}
