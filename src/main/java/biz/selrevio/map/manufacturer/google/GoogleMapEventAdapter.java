/*
 * Translates Google Maps callbacks into this library's listener calls. Every listener is read from
 * the shared GoogleMapImpl when the event arrives, so a listener set or cleared later applies from
 * the next event on. Click positions are converted by geo.CoordinateTransform.toWgsLatLng before
 * delivery, while camera targets and visible-region corners are copied field by field. Marker and
 * info-window events are matched back to the GoogleMarker wrappers in mapImpl.markers by a linear
 * scan. Idle and cancelled camera moves both end in onCameraMoveFinish, and map load may run an
 * initial zoom animation before the load listener is called.
 */
package biz.selrevio.map.manufacturer.google;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import biz.selrevio.map.model.LatLng;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;

import mapapi.CameraChangeListener;
import mapapi.MapLoadedListener;
import mapapi.MarkerClickListener;
import mapstate.CameraState;

import java.util.Iterator;

public final class GoogleMapEventAdapter implements GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnInfoWindowClickListener {

  /**
   * Single source of shared state: listeners, the GoogleMap, the marker list and the location
   * settings are all read from here at event time.
   */
  public final GoogleMapImpl mapImpl;

  public GoogleMapEventAdapter(GoogleMapImpl mapImpl) {
    this.mapImpl = mapImpl;
  }

  // Handles map clicks
  @Override
  public void onMapClick(com.google.android.gms.maps.model.LatLng googleLatLng) {
    // The conversion runs even when no listener is set; with a null listener the click has no
    // further effect.
    LatLng latLng = geo.CoordinateTransform.toWgsLatLng(googleLatLng.latitude, googleLatLng.longitude);
    kotlin.jvm.functions.Function1 func = mapImpl.getMapClickListener();
    if (func != null) {
      func.invoke(latLng);
    }
  }

  // Handles map long clicks
  @Override
  public void onMapLongClick(com.google.android.gms.maps.model.LatLng googleLatLng) {
    LatLng latLng = geo.CoordinateTransform.toWgsLatLng(googleLatLng.latitude, googleLatLng.longitude);
    kotlin.jvm.functions.Function1 function = mapImpl.getMapLongClickListener();
    if (function != null) {
      function.invoke(latLng);
    }
  }

  // Handles marker clicks
  @Override
  public boolean onMarkerClick(Marker googleMarker) {
    if (mapImpl.get_markerClickListener() != null) {
      // The first wrapper whose native Marker equals the clicked one decides the result through
      // its listener's return value. No match or no listener returns false, which in the Google
      // Maps API lets the default behaviour (camera move and info window) run.
      for (Object element : mapImpl.markers) {
        GoogleMarker marker = (GoogleMarker) element;
        if (kotlin.jvm.internal.Intrinsics.areEqual(marker.marker, googleMarker)) {

          MarkerClickListener markerClickListener = mapImpl.get_markerClickListener();
          Intrinsics.checkNotNull(markerClickListener);
          return markerClickListener.onMarkerClick(marker);
        }
      }
      return false;
    } else {
      return false;
    }
  }

  // This is called when the camera finishes moving
  @Override
  public void onCameraIdle() {
    // Bounds fall back to null when the map, its projection or its visible region is missing, and
    // the two corner values passed on below are then null as well.
    GoogleMap googleMap = mapImpl.map;
    Projection projection;
    VisibleRegion visibleRegion;
    LatLngBounds mapBounds;
    if (googleMap != null && (projection = googleMap.getProjection()) != null
        && (visibleRegion = projection.getVisibleRegion()) != null) {
      mapBounds = visibleRegion.latLngBounds;
    } else {
      mapBounds = null;
    }
    CameraChangeListener cameraIdleListener = mapImpl.get_cameraChangeListener();
    if (cameraIdleListener != null) {
      GoogleMap currentMap = mapImpl.map;
      CameraPosition googlePosition;
      CameraState cameraPosition;
      // Camera state is null when the map or its position is unavailable; otherwise the target is
      // copied unchanged, e.g. a target of (30.5, 114.3) at zoom 15 becomes a CameraState holding
      // those same numbers.
      if (currentMap != null && (googlePosition = currentMap.getCameraPosition()) != null) {
        cameraPosition = new CameraState();
        com.google.android.gms.maps.model.LatLng target = googlePosition.target;
        cameraPosition.target = new LatLng(target.latitude, target.longitude);
        cameraPosition.zoom = googlePosition.zoom;
      } else {
        cameraPosition = null;
      }
      com.google.android.gms.maps.model.LatLng googleCenter = mapBounds != null ?
              mapBounds.northeast : null;
      LatLng centerRectNorthEast = (googleCenter != null) ? new LatLng(googleCenter.latitude, googleCenter.longitude) : null;
      com.google.android.gms.maps.model.LatLng googleSouthWest = (mapBounds != null) ? mapBounds.southwest : null;
      LatLng centerRectSouthWest = (googleSouthWest != null) ? new LatLng(googleSouthWest.latitude, googleSouthWest.longitude) : null;
      cameraIdleListener.onCameraMoveFinish(
          cameraPosition, centerRectNorthEast, centerRectSouthWest);
    }
  }

  // This is called while the camera is moving
  @Override
  public void onCameraMove() {
    // Unlike the idle and cancel handlers, no camera position or bounds are passed while the move
    // is in progress.
    CameraChangeListener cameraMoveListener = mapImpl.get_cameraChangeListener();
    if (cameraMoveListener != null) {
      cameraMoveListener.onCameraMove();
    }
  }

  @Override
  public void onCameraMoveCanceled() {
    // Builds the same payload as onCameraIdle and reports it through onCameraMoveFinish, so
    // listeners see a cancelled move as a finished one.
    GoogleMap googleMap = mapImpl.map;
    Projection projection;
    VisibleRegion visibleRegion;
    LatLngBounds mapBounds;
    if (googleMap != null && (projection = googleMap.getProjection()) != null
        && (visibleRegion = projection.getVisibleRegion()) != null) {
      mapBounds = visibleRegion.latLngBounds;
    } else {
      mapBounds = null;
    }
    CameraChangeListener cameraMoveListener = mapImpl.get_cameraChangeListener();
    if (cameraMoveListener != null) {
      GoogleMap currentMap = mapImpl.map;
      CameraPosition googlePosition;
      CameraState cameraPosition;
      if (currentMap != null && (googlePosition = currentMap.getCameraPosition()) != null) {
        cameraPosition = new CameraState();
        com.google.android.gms.maps.model.LatLng target = googlePosition.target;
        cameraPosition.target = new LatLng(target.latitude, target.longitude);
        cameraPosition.zoom = googlePosition.zoom;
      } else {
        cameraPosition = null;
      }
      com.google.android.gms.maps.model.LatLng googleCenter = mapBounds != null ?
              mapBounds.northeast : null;
      LatLng centerRectNorthEast = (googleCenter != null) ? new LatLng(googleCenter.latitude, googleCenter.longitude) : null;
      com.google.android.gms.maps.model.LatLng googleSouthWest = (mapBounds != null) ? mapBounds.southwest : null;
      LatLng centerRectSouthWest = (googleSouthWest != null) ? new LatLng(googleSouthWest.latitude, googleSouthWest.longitude) : null;
      cameraMoveListener.onCameraMoveFinish(
              cameraPosition, centerRectNorthEast, centerRectSouthWest);
    }
  }

  // This is called once the map fully loads
  @Override
  public void onMapLoaded() {
    // The camera animates to the last known location at initialZoom only when all three conditions
    // hold: initialZoom is set, a location has already been received, and location is enabled. The
    // load listener is notified afterwards in every case.
    Float initialZoom = mapImpl.initialZoom;
    if (initialZoom != null) {
      Location currentLocation = mapImpl.currentLocation;
      if (currentLocation != null && mapImpl.enableLocation) {
        LatLng latLng = new LatLng(
                currentLocation.getLatitude(), currentLocation.getLongitude());
        mapImpl.animateToLatLngZoom(latLng, initialZoom);
      }
    }
    MapLoadedListener mapReady = mapImpl.get_onMapLoadedListener();
    if (mapReady != null) {
      mapReady.onMapLoaded();
    }
  }

  // Handles info windows click
  @Override
  public void onInfoWindowClick(Marker googleMarker) {
    GoogleMarker marker;
    // Matches on the marker id string, not on object equality as onMarkerClick does; marker ends
    // null when nothing matches, and then no listener is called.
    Iterator iterator = mapImpl.markers.iterator();
    while (true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();

        marker = (GoogleMarker) element;
        if (kotlin.jvm.internal.Intrinsics.areEqual(marker.marker.getId(), googleMarker.getId())) {
          break;
        }
      } else {
        marker = null;
        break;
      }
    }
    if (marker != null) {
      kotlin.jvm.functions.Function1 infoWindowClickedListener = mapImpl.get_infoWindowClickedListener();
      if (infoWindowClickedListener != null) {
        infoWindowClickedListener.invoke(marker);
      }
    }
  }
}
