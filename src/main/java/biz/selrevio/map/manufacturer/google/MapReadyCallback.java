/*
 * Receives the GoogleMap once the MapView has loaded it and finishes setting up the GoogleMapImpl
 * that created it. It stores the map and sets the ready flag first. It then enables the location
 * layer, turns off the stock location button, rotation gestures and zoom controls, installs the
 * shared location source, and wires map, marker and camera events to event adapters. The client's
 * map-ready callback runs half a second later.
 */
package biz.selrevio.map.manufacturer.google;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final GoogleMapImpl mapImpl;

    public MapReadyCallback(GoogleMapImpl googleMapImpl) {
        this.mapImpl = googleMapImpl;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        Intrinsics.checkNotNullParameter(map, "map");
        int i = GoogleMapImpl.ZERO_INT;
        GoogleMapImpl googleMapImpl = this.mapImpl;
        // map is assigned before the ready flag, so anything that reacts to readiness finds it
        // set; each later null check sees this same map.
        googleMapImpl.map = map;
        googleMapImpl.set_isMapReady(true);
        GoogleMap googleMap = this.mapImpl.map;
        if (googleMap != null) {
            // Turns on the location layer, which throws without location permission; its dot is
            // driven by the location source installed below.
            googleMap.setMyLocationEnabled(true);
        }
        GoogleMap googleMap2 = this.mapImpl.map;
        UiSettings uiSettings = googleMap2 != null ? googleMap2.getUiSettings() : null;
        if (uiSettings != null) {
            uiSettings.setMyLocationButtonEnabled(false);
        }
        GoogleMap googleMap3 = this.mapImpl.map;
        UiSettings uiSettings2 = googleMap3 != null ? googleMap3.getUiSettings() : null;
        if (uiSettings2 != null) {
            uiSettings2.setRotateGesturesEnabled(false);
        }
        GoogleMap googleMap4 = this.mapImpl.map;
        UiSettings uiSettings3 = googleMap4 != null ? googleMap4.getUiSettings() : null;
        if (uiSettings3 != null) {
            uiSettings3.setZoomControlsEnabled(false);
        }
        GoogleMap googleMap5 = this.mapImpl.map;
        if (googleMap5 != null) {
            googleMap5.setOnMapLoadedCallback(new GoogleMapEventAdapter(this.mapImpl));
        }
        GoogleMap googleMap6 = this.mapImpl.map;
        if (googleMap6 != null) {
            // With this source installed, the dot shows the fixes startOnceLocation pushes,
            // already in map coordinates, rather than the library's own.
            googleMap6.setLocationSource(this.mapImpl.locationSource);
        }
        GoogleMap googleMap7 = this.mapImpl.map;
        if (googleMap7 != null) {
            googleMap7.setOnMapClickListener(new GoogleMapEventAdapter(this.mapImpl));
        }
        GoogleMap googleMap8 = this.mapImpl.map;
        if (googleMap8 != null) {
            googleMap8.setOnMapLongClickListener(new GoogleMapEventAdapter(this.mapImpl));
        }
        GoogleMap googleMap9 = this.mapImpl.map;
        if (googleMap9 != null) {
            // Drag events go to their own forwarder, while each of the other listeners gets a new
            // GoogleMapEventAdapter instance.
            googleMap9.setOnMarkerDragListener(new MarkerDragForwarder(this.mapImpl));
        }
        GoogleMap googleMap10 = this.mapImpl.map;
        if (googleMap10 != null) {
            googleMap10.setOnMarkerClickListener(new GoogleMapEventAdapter(this.mapImpl));
        }
        GoogleMap googleMap11 = this.mapImpl.map;
        if (googleMap11 != null) {
            googleMap11.setOnCameraIdleListener(new GoogleMapEventAdapter(this.mapImpl));
        }
        GoogleMap googleMap12 = this.mapImpl.map;
        if (googleMap12 != null) {
            googleMap12.setOnCameraMoveListener(new GoogleMapEventAdapter(this.mapImpl));
        }
        GoogleMap googleMap13 = this.mapImpl.map;
        if (googleMap13 != null) {
            googleMap13.setOnCameraMoveCanceledListener(new GoogleMapEventAdapter(this.mapImpl));
        }
        GoogleMap googleMap14 = this.mapImpl.map;
        if (googleMap14 != null) {
            googleMap14.setOnInfoWindowClickListener(new GoogleMapEventAdapter(this.mapImpl));
        }
        GoogleMapImpl readyMap = this.mapImpl;
        // The client callback is posted to the view's queue with a 500 ms delay, so it runs on the
        // UI thread after the rest of this setup. The callback is read when the post runs, so one
        // set during the delay is still used.
        this.mapImpl.postDelayed(() -> {
            kotlin.jvm.functions.Function1 mapReadyCallback = readyMap.getMapReadyCallback();
            if (mapReadyCallback != null) {
                mapReadyCallback.invoke(readyMap);
            }
        }, 500L);
    }
}
