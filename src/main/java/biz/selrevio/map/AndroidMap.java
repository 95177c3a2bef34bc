/*
 * A FrameLayout that satisfies MapController with no map code of its own. All four add-shape calls
 * return null, filterVisible returns an empty list, and the three zoom getters return 1. The
 * camera, zoom, type, lifecycle and clear calls do nothing beyond an occasional null check. What
 * the class does keep is listener state: each listener or Function1 callback lives in a public
 * field. The interface setters and a second set of underscore accessors read and write those same
 * fields. set_isMapReady is the only method that calls out, invoking onMapReadyStateChanged.
 */
package biz.selrevio.map;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mapapi.CameraChangeListener;
import mapcore.LifecycleEvent;
import maps.Marker2;
import mapapi.MapController;
import mapapi.MapLoadedListener;
import mapapi.MarkerClickListener;
import mapapi.MarkerDragListener;
import mapcore.OutputMode;
import mapapi.Polyline2;

import kotlin.jvm.functions.Function1;

import biz.selrevio.map.model.LatLng;

import overlay.Circle2;
import overlay.CircleOptions2;
import overlay.MarkerOptions2;
import overlay.Polygon2;
import overlay.PolygonOptions2;
import overlay.PolylineOptions2;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public class AndroidMap extends FrameLayout implements MapController {

  /**
   * isMapReady() reads this flag directly. Assigning the field itself skips the
   * onMapReadyStateChanged notification that set_isMapReady sends.
   */
  public boolean isMapReady;

  /**
   * Stored by setMapReadyCallback and set_mapReadyCallback but never invoked in this class. Unlike
   * onMapReadyStateChanged, it does not fire when readiness changes.
   */
  public Function1 mapReadyCallback;

  /**
   * Only the single-argument constructor is declared, so the view can be created from code.
   * LayoutInflater needs a constructor that also takes an AttributeSet, and none exists here.
   */
  public AndroidMap(@NonNull Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  /**
   * All listener fields are public and start null. Nothing in this class calls them except
   * onMapReadyStateChanged, so storing a listener has no effect until other code reads the field.
   */
  public CameraChangeListener cameraChangeListener;
  public MarkerClickListener markerClickListener;
  public MarkerDragListener markerDragListener;
  public MapLoadedListener onMapLoadedListener;
  public Function1 mapClickListener;
  public Function1 mapLongClickListener;
  public Function1 myLocationChangeListener;
  public Function1 infoWindowClickedListener;
  public Function1 onMapReadyStateChanged;


  @Override
  public final boolean isMapReady() {
    return isMapReady;
  }

  @Override
  public void onLowMemory() {

  }

  @Override
  public void onLifecycleEvent(@NonNull LifecycleEvent lifecycle, @Nullable Object state) {
    // The lifecycle event is only checked for null; state is ignored entirely.
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
  }

  @Override
  public void setZoomLevel(float value) {

  }

  public float getZoomLevel() {
    // Always returns 1, because setZoomLevel stores nothing. getMaxZoomLevel and getMinZoomLevel
    // also return 1, so the current, minimum and maximum zoom always read the same.
    return 1f;
  }

  @Override
  public void moveCamera(@NonNull LatLng latLng, float zoom) {

  }

  @Override
  public void setCenter(@NonNull LatLng latLng) {
    Intrinsics.checkNotNullParameter(latLng, "latLng");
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

  @Override
  public Marker2 addMarker(@NonNull MarkerOptions2 options) {
    Intrinsics.checkNotNullParameter(options, "options");
    // Callers get null instead of a Marker2. Any code that keeps or updates the returned marker
    // must handle null, and the same holds for the other add methods.
    return null;
  }

  @Override
  public Polyline2 addPolyline(@NonNull PolylineOptions2 options) {
    Intrinsics.checkNotNullParameter(options, "options");
    return null;
  }

  @Override
  public Polygon2 addPolygon(@NonNull PolygonOptions2 options) {
    return null;
  }

  @Override
  public Circle2 addCircle(@NonNull CircleOptions2 options) {
    Intrinsics.checkNotNullParameter(options, "options");
    return null;
  }

  @Override
  public void clear() {

  }

  @Override
  public List filterVisible(List list) {
    // The argument is ignored and Kotlin's shared read-only EmptyList is returned, so even a
    // non-empty input yields an empty result.
    return EmptyList.INSTANCE;
  }

  @Override
  public void setCameraChangeListener(@NonNull CameraChangeListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    // This writes the same field that set_cameraChangeListener writes, so whichever of the two
    // runs last wins.
    this.cameraChangeListener = listener;
  }

  @Override
  public void setInfoWindowClickedListener(Function1 value) {
    // The Function1 setters accept null with no check, which clears the callback. The typed
    // listener setters above reject null instead.
    this.infoWindowClickedListener = value;
  }

  @Override
  public void setMapClickListener(Function1 value) {
    this.mapClickListener = value;
  }

  @Override
  public void setMapLongClickListener(Function1 value) {
    this.mapLongClickListener = value;
  }

  public void setMapReadyCallback(Function1 value) {
    // This writes the same field as set_mapReadyCallback, and the later call wins.
    this.mapReadyCallback = value;
  }

  @Override
  public void setMapType(@NonNull OutputMode type) {
    // The requested mode is only null-checked; nothing is stored and there is no getter to read it
    // back.
    Intrinsics.checkNotNullParameter(type, "type");
  }

  @Override
  public void setMarkerClickListener(@NonNull MarkerClickListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.markerClickListener = listener;
  }

  @Override
  public void setMarkerDragListener(@NonNull MarkerDragListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.markerDragListener = listener;
  }

  @Override
  public void setMyLocationChangeListener(Function1 value) {
    this.myLocationChangeListener = value;
  }

  @Override
  public void setOnMapLoadedListener(@NonNull MapLoadedListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.onMapLoadedListener = listener;
  }

  @Override
  public void setOnMapReadyStateChanged(Function1 value) {
    this.onMapReadyStateChanged = value;
  }

  public Function1 getOnMapReadyStateChanged() {
    // Returns whatever setOnMapReadyStateChanged or set_onMapReadyStateChanged stored most
    // recently, including null.
    return this.onMapReadyStateChanged;
  }



  public Function1 getInfoWindowClickedListener() {
    return this.infoWindowClickedListener;
  }

  public Function1 getMapClickListener() {
    return this.mapClickListener;
  }

  public Function1 getMapLongClickListener() {
    return this.mapLongClickListener;
  }

  public Function1 getMyLocationChangeListener() {
    return this.myLocationChangeListener;
  }

  public Function1 getMapReadyCallback() {
    return this.mapReadyCallback;
  }



  /**
   * The underscore accessors mirror the interface members field for field but accept null. For
   * example, set_cameraChangeListener(null) clears a listener that setCameraChangeListener would
   * never accept null for.
   */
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

  public final Function1 get_mapClickListener() {
    return this.mapClickListener;
  }

  public final void set_mapClickListener(Function1 value) {
    this.mapClickListener = value;
  }

  public final Function1 get_mapLongClickListener() {
    return this.mapLongClickListener;
  }

  public final void set_mapLongClickListener(Function1 value) {
    this.mapLongClickListener = value;
  }

  public final Function1 get_myLocationChangeListener() {
    return this.myLocationChangeListener;
  }

  public final void set_myLocationChangeListener(Function1 value) {
    this.myLocationChangeListener = value;
  }

  public final Function1 get_infoWindowClickedListener() {
    return this.infoWindowClickedListener;
  }

  public final void set_infoWindowClickedListener(Function1 value) {
    this.infoWindowClickedListener = value;
  }

  public final Function1 get_onMapReadyStateChanged() {
    return this.onMapReadyStateChanged;
  }

  public final void set_onMapReadyStateChanged(Function1 value) {
    this.onMapReadyStateChanged = value;
  }


  public final boolean get_isMapReady() {
    return this.isMapReady;
  }

  public final void set_isMapReady(boolean ready) {
    // The flag is stored before the callback runs, so a callback that calls isMapReady() already
    // sees the new value.
    this.isMapReady = ready;
    Function1 callback;
    // No comparison with the previous value is made. Calling set_isMapReady(true) twice therefore
    // invokes the callback with true both times.
    if((callback = this.onMapReadyStateChanged) != null) {
      // ready is boxed to a Boolean for Function1.invoke, and the callback's return value is
      // discarded.
      callback.invoke(ready);
    }

  }

  public final Function1 get_mapReadyCallback() {
    return this.mapReadyCallback;
  }

  public final void set_mapReadyCallback(Function1 value) {
    // This targets the same field as setMapReadyCallback, so the last of the two calls decides
    // which callback is held.
    this.mapReadyCallback = value;
  }
}
