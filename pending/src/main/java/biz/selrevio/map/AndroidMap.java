package biz.selrevio.map;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.CameraChangeListener;
import api.LifecycleEvent;
import api.Marker2;
import api.MapController;
import api.MapLoadedListener;
import api.MarkerClickListener;
import api.MarkerDragListener;
import api.OutputMode;
import api.Polyline2;

import callback.ValueCallback;

import biz.selrevio.map.model.LatLng;

import overlay.Circle2;
import overlay.CircleOptions2;
import overlay.MarkerOptions2;
import overlay.Polygon2;
import overlay.PolygonOptions2;
import overlay.PolylineOptions2;

import java.util.List;

import kotlin.collections.EmptyList;

import r7.b_2;

/**
 * Map view that only stores listeners and the ready flag. Camera, zoom, overlay and map-type calls
 * have no effect, and every add call returns null.
 */
public class AndroidMap extends FrameLayout implements MapController {

  /**
   * Writing this field directly skips the notification that set_isMapReady sends.
   */
  public boolean isMapReady;

  public ValueCallback mapReadyCallback;

  public AndroidMap(@NonNull Context context) {
    super(context);
    b_2.i2(context, "context");
  }

  /**
   * Each listener field is reachable through two setter pairs, the interface setter and the
   * underscore-named one, and both write the same field.
   */
  public CameraChangeListener cameraChangeListener;
  public MarkerClickListener markerClickListener;
  public MarkerDragListener markerDragListener;
  public MapLoadedListener onMapLoadedListener;
  public ValueCallback mapClickListener;
  public ValueCallback mapLongClickListener;
  public ValueCallback myLocationChangeListener;
  public ValueCallback infoWindowClickedListener;
  public ValueCallback onMapReadyStateChanged;


  @Override
  public final boolean isMapReady() {
    return isMapReady;
  }

  @Override
  public void onLowMemory() {

  }

  @Override
  public void onLifecycleEvent(@NonNull LifecycleEvent lifecycle, @Nullable Object state) {
    b_2.i2(lifecycle, "lifecycle");
  }

  @Override
  public void setZoomLevel(float value) {

  }

  /**
   * Current, minimum and maximum zoom all report 1, and the zoom setters ignore their value, so
   * clamping to this range always gives 1.
   */
  public float getZoomLevel() {
    return 1f;
  }

  @Override
  public void moveCamera(@NonNull LatLng latLng, float zoom) {

  }

  @Override
  public void setCenter(@NonNull LatLng latLng) {
    b_2.i2(latLng, "latLng");
  }

  public float getMaxZoomLevel() {
    return 1f;
  }

  public float getMinZoomLevel() {
    return 1f;
  }

  public void setMaxZoomLevel(float value) {

  }

  public void setMinZoomLevel(float value) {

  }

  public void setMyLocationEnabled(boolean show) {

  }

  /**
   * Always returns null; callers must check the result before using the marker.
   */
  @Override
  public Marker2 addMarker(@NonNull MarkerOptions2 options) {
    b_2.i2(options, "options");
    return null;
  }

  /**
   * Always returns null, so callers must check before using the polyline.
   */
  @Override
  public Polyline2 addPolyline(@NonNull PolylineOptions2 options) {
    b_2.i2(options, "options");
    return null;
  }

  /**
   * Always returns null, so callers must check before using the polygon.
   */
  @Override
  public Polygon2 addPolygon(@NonNull PolygonOptions2 options) {
    return null;
  }

  /**
   * Always returns null, so callers must check before using the circle.
   */
  @Override
  public Circle2 addCircle(@NonNull CircleOptions2 options) {
    b_2.i2(options, "options");
    return null;
  }

  @Override
  public void clear() {

  }

  /**
   * Returns the shared empty list whatever is passed in, including null.
   */
  @Override
  public List filterVisible(List list) {
    return EmptyList.INSTANCE;
  }

  @Override
  public void setCameraChangeListener(@NonNull CameraChangeListener listener) {
    b_2.i2(listener, "listener");
    this.cameraChangeListener = listener;
  }

  /**
   * Accepts null, which clears the listener; this differs from the setters that pass their
   * argument to b_2.i2.
   */
  @Override
  public void setInfoWindowClickedListener(ValueCallback value) {
    this.infoWindowClickedListener = value;
  }

  @Override
  public void setMapClickListener(ValueCallback value) {
    this.mapClickListener = value;
  }

  @Override
  public void setMapLongClickListener(ValueCallback value) {
    this.mapLongClickListener = value;
  }

  public void setMapReadyCallback(ValueCallback value) {
    this.mapReadyCallback = value;
  }

  @Override
  public void setMapType(@NonNull OutputMode type) {
    b_2.i2(type, "type");
  }

  @Override
  public void setMarkerClickListener(@NonNull MarkerClickListener listener) {
    b_2.i2(listener, "listener");
    this.markerClickListener = listener;
  }

  @Override
  public void setMarkerDragListener(@NonNull MarkerDragListener listener) {
    b_2.i2(listener, "listener");
    this.markerDragListener = listener;
  }

  @Override
  public void setMyLocationChangeListener(ValueCallback value) {
    this.myLocationChangeListener = value;
  }

  @Override
  public void setOnMapLoadedListener(@NonNull MapLoadedListener listener) {
    b_2.i2(listener, "listener");
    this.onMapLoadedListener = listener;
  }

  @Override
  public void setOnMapReadyStateChanged(ValueCallback value) {
    this.onMapReadyStateChanged = value;
  }

  public ValueCallback getOnMapReadyStateChanged() {
    return this.onMapReadyStateChanged;
  }



  public ValueCallback getInfoWindowClickedListener() {
    return this.infoWindowClickedListener;
  }

  public ValueCallback getMapClickListener() {
    return this.mapClickListener;
  }

  public ValueCallback getMapLongClickListener() {
    return this.mapLongClickListener;
  }

  public ValueCallback getMyLocationChangeListener() {
    return this.myLocationChangeListener;
  }

  public ValueCallback getMapReadyCallback() {
    return this.mapReadyCallback;
  }



  public final CameraChangeListener get_cameraChangeListener() {
    return this.cameraChangeListener;
  }

  public final void set_cameraChangeListener(CameraChangeListener listener) {
    this.cameraChangeListener = listener;
  }

  public final MarkerClickListener get_markerClickListener() {
    return this.markerClickListener;
  }

  public final void set_markerClickListener(MarkerClickListener listener) {
    this.markerClickListener = listener;
  }

  public final MarkerDragListener get_markerDragListener() {
    return this.markerDragListener;
  }

  public final void set_markerDragListener(MarkerDragListener listener) {
    this.markerDragListener = listener;
  }

  public final MapLoadedListener get_onMapLoadedListener() {
    return this.onMapLoadedListener;
  }

  public final void set_onMapLoadedListener(MapLoadedListener listener) {
    this.onMapLoadedListener = listener;
  }

  public final ValueCallback get_mapClickListener() {
    return this.mapClickListener;
  }

  public final void set_mapClickListener(ValueCallback value) {
    this.mapClickListener = value;
  }

  public final ValueCallback get_mapLongClickListener() {
    return this.mapLongClickListener;
  }

  public final void set_mapLongClickListener(ValueCallback value) {
    this.mapLongClickListener = value;
  }

  public final ValueCallback get_myLocationChangeListener() {
    return this.myLocationChangeListener;
  }

  public final void set_myLocationChangeListener(ValueCallback value) {
    this.myLocationChangeListener = value;
  }

  public final ValueCallback get_infoWindowClickedListener() {
    return this.infoWindowClickedListener;
  }

  public final void set_infoWindowClickedListener(ValueCallback value) {
    this.infoWindowClickedListener = value;
  }

  public final ValueCallback get_onMapReadyStateChanged() {
    return this.onMapReadyStateChanged;
  }

  public final void set_onMapReadyStateChanged(ValueCallback value) {
    this.onMapReadyStateChanged = value;
  }


  public final boolean get_isMapReady() {
    return this.isMapReady;
  }

  /**
   * Notifies on every call, even when the value does not change, and only after the field is
   * updated, so the callback reads the new state.
   */
  public final void set_isMapReady(boolean ready) {
    this.isMapReady = ready;
    ValueCallback callback;
    if((callback = this.onMapReadyStateChanged) != null) {
      callback.invoke(ready);
    }

  }

  public final ValueCallback get_mapReadyCallback() {
    return this.mapReadyCallback;
  }

  public final void set_mapReadyCallback(ValueCallback value) {
    this.mapReadyCallback = value;
  }
}
