/*
 * Hosts an AMap MapView inside the AndroidMap base view and adapts the platform-neutral overlay
 * API (circles, polygons, polylines and markers) to the AMap SDK. The constructor builds the view,
 * records privacy consent, sets the UI switches and the location style, connects SDK listeners to
 * adapter objects that each receive this instance, and schedules the ready callback. Each add
 * method shifts model points through a mapper bound to this instance before handing the options to
 * the SDK. It then wraps the result in a bridge that holds mappers for both directions. Lifecycle
 * events must be forwarded through onLifecycleEvent to drive the MapView, and destroy also clears
 * overlays, markers and the coroutine scope.
 */
package biz.selrevio.map.manufacturer.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import biz.selrevio.map.AndroidMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import geo.CoordinateTransform;

import androidx.core.graphics.drawable.DrawableKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import app.log.Log2;

import mapcore.LifecycleEvent;
import mapapi.MapLoadedListener;
import maps.Marker2;
import mapcore.OutputMode;
import mapapi.Polyline2;

import com.amap.api.services.geocoder.GeocodeSearch;

import kotlin.Pair;

import overlay.Circle2;
import overlay.CircleOptions2;
import overlay.MarkerOptions2;
import overlay.Polygon2;
import overlay.PolygonOptions2;
import overlay.PolylineOptions2;

public final class AMapImpl
  extends AndroidMap
  implements OfflineMapManager.OfflineMapDownloadListener
{
  /**
   * May be null if mapView.getMap() returns null, so every method checks it first and then does
   * nothing or returns a default value.
   */
  public final AMap aMap;
  public final Context context;
  public String label;
  /**
   * Kept so that enableMyLocation can change the location type on this same style object and apply
   * it again.
   */
  public final MyLocationStyle myLocationStyle;
  public final OfflineMapManager offlineMapManager;
  public final GeocodeSearch offlineHelper;
  public final MapView mapView;
  /**
   * Holds the marker bridges created by addMarker; it is emptied on the destroy event and in
   * onLowMemory.
   */
  public final ArrayList<AMapMarker> markers;
  /**
   * Runs on the main dispatcher and carries the coroutine launched by enableMyLocation; it is
   * cancelled on the destroy lifecycle event.
   */
  public final CoroutineScope scope;
  public static final int DEFAULT_INT = 0;
  
  public AMapImpl(Context context, Bitmap iconBitmap, Float startZoom, boolean enableMyLocation) throws com.amap.api.services.core.AMapException
  {
    super(context);
    this.context = context;
    this.mapView = new MapView(context);
    this.markers = new ArrayList<>();
    // reads the shared dispatcher holder before the scope is created
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    // Records the AMap privacy consent before getMap() is called below. The served map SDK (3dmap 8.0.0) predates
    // MapsInitializer's consent calls; the search SDK's ServiceSettings records it for GeocodeSearch below.
    com.amap.api.services.core.ServiceSettings.updatePrivacyShow(context, true, true);
    com.amap.api.services.core.ServiceSettings.updatePrivacyAgree(context, true);
    // Attaches the MapView as a child of this view; mapView.onCreate still has to arrive later
    // through onLifecycleEvent.
    addView(this.mapView);
    this.aMap = this.mapView.getMap();
    AMap aMap = this.aMap;
    UiSettings settings;
    if (aMap != null)
    {
      settings = aMap.getUiSettings();
    }
    else
    {
      settings = null;
    }
    
    // These three switches hide the built-in my-location button and zoom controls and turn off
    // rotation gestures.
    if (settings != null)
    {
      settings.setMyLocationButtonEnabled(false);
    }
    if (settings != null)
    {
      settings.setRotateGesturesEnabled(false);
    }
    if (settings != null)
    {
      settings.setZoomControlsEnabled(false);
    }
    myLocationStyle = new MyLocationStyle();
    // Location updates are requested every 2000 ms; type 5 is only the starting type, because
    // enableMyLocation switches the same style to type 1.
    myLocationStyle.interval(2000L);
    myLocationStyle.myLocationType(5);
    myLocationStyle.showMyLocation(true);
    if (iconBitmap != null)
    {
      // A custom icon is set only when a bitmap is supplied; otherwise the SDK keeps its own icon.
      myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
    }
    // An anchor of 0.5, 0.5 puts the centre of the icon on the reported position.
    myLocationStyle.anchor(0.5F, 0.5F);
    if (aMap != null)
    {
      aMap.setMyLocationStyle(myLocationStyle);
    }
    if (aMap != null)
    {
      // The location layer is turned on whatever the enableMyLocation flag is; the flag only
      // decides whether enableMyLocation() runs below.
      aMap.setMyLocationEnabled(true);
    }
    if (startZoom != null)
    {
      // With a null startZoom the SDK's default zoom stays; otherwise the camera animates to the
      // given level.
      zoomTo(startZoom.floatValue());
    }
    if (enableMyLocation)
    {
      enableMyLocation();
    }
    if (aMap != null) {
      aMap.setOnMapLoadedListener(new com.amap.api.maps.AMap.OnMapLoadedListener()
      {
        public final void onMapLoaded()
        {
          // Reads the base class's listener at the moment the map loads, so a listener set after
          // construction is still called.
          MapLoadedListener listener = get_onMapLoadedListener();
          if (listener != null)
          {
            listener.onMapLoaded();
          }
        }
      });
    }
    if (aMap != null)
    {
      aMap.setOnMapClickListener(new MapClickAdapter(this));
    }
    if (aMap != null)
    {
      aMap.setOnMapLongClickListener(new MapLongClickAdapter(this));
    }
    if (aMap != null)
    {
      aMap.setOnMarkerDragListener(new MarkerDragAdapter(this));
    }
    if (aMap != null)
    {
      aMap.setOnMarkerClickListener(new MarkerClickAdapter(this));
    }
    if (aMap != null)
    {
      aMap.setOnCameraChangeListener(new CameraChangeAdapter(this));
    }
    if (aMap != null)
    {
      aMap.setOnMyLocationChangeListener(new MyLocationAdapter(this));
    }
    if (aMap != null)
    {
      aMap.setOnInfoWindowClickListener(new InfoWindowClickAdapter(this));
    }
    // Runs on the view's message queue 500 ms later, so a ready callback assigned after the
    // constructor returns still fires; set_isMapReady(true) below takes effect first,
    // synchronously.
    postDelayed(() -> notifyMapReady(this), 500L);
    // Registers this instance as the download listener, so the onCheckUpdate, onDownload and
    // onRemove methods below receive offline-map events.
    this.offlineMapManager = new OfflineMapManager(context, this);
    this.offlineHelper = new GeocodeSearch(context);
    set_isMapReady(true);
  }
  
  // model coordinates to the AMap coordinate system
  public LatLng convertLatLng(LatLng input)
  {
    // The latitude and longitude go through CoordinateTransform.toGcjLatLng, and the result is
    // wrapped as an AMap LatLng again.
    return CoordinateConvertKt.toAMapLatLng(CoordinateTransform.toGcjLatLng(input.latitude, input.longitude));
  }
  
  @Override
  public void setMyLocationEnabled(boolean value)
  {
    super.setMyLocationEnabled(value);
    AMap aMap = this.aMap;
    if (aMap != null) {
      aMap.setMyLocationEnabled(value);
    }
  }
  
  @Override
  public float getZoomLevel()
  {
    // Returns 1.0 when there is no map or no camera position; the min and max getters below use
    // the same fallback.
    float f = 1.0f;
    AMap aMap = this.aMap;
    if (aMap != null)
    {
      CameraPosition cameraPosition = aMap.getCameraPosition();
      if (cameraPosition != null) {
        f = cameraPosition.zoom;
      }
    }
    return f;
  }
  
  @Override
  public float getMinZoomLevel()
  {
    AMap aMap = this.aMap;
    float f;
    if (aMap != null) {
      f = aMap.getMinZoomLevel();
    } else {
      f = 1.0f;
    }
    return f;
  }
  
  @Override
  public float getMaxZoomLevel()
  {
    AMap aMap = this.aMap;
    float f;
    if (aMap != null) {
      f = aMap.getMaxZoomLevel();
    } else {
      f = 1.0f;
    }
    return f;
  }
  
  @Override
  public void setMinZoomLevel(float minZoom)
  {
    AMap aMap = this.aMap;
    if (aMap != null) {
      aMap.setMinZoomLevel(minZoom);
    }
  }
  
  @Override
  public void setMaxZoomLevel(float maxZoom)
  {
    AMap aMap = this.aMap;
    if (aMap != null) {
      aMap.setMaxZoomLevel(maxZoom);
    }
  }
  
  public final void zoomTo(float zoom)
  {
    AMap aMap = this.aMap;
    if (aMap != null) {
      aMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }
  }
  
  public final void zoomToLocation(biz.selrevio.map.model.LatLng latLng, float zoom)
  {
    AMap aMap = this.aMap;
    if (aMap != null) {
      // The model point is first wrapped as an AMap LatLng, then shifted by convertLatLng, and the
      // camera animates to it at the given zoom.
      aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(convertLatLng(CoordinateConvertKt.toAMapLatLng(latLng)), zoom));
    }
  }
  
  /**
   * Each Pair holds screen x and y as Numbers, which are cut down to int pixels, so Pair(120.7f,
   * 45.2f) becomes Point(120, 45). Points the projection cannot resolve are dropped, so the result
   * can be shorter than the input, and with no map it is empty.
   */
  public final List screenToLatLngs(List list)
  {
    AMap aMap = this.aMap;
    Projection aMapProjection;
    if (aMap != null)
    {
      aMapProjection = aMap.getProjection();
    }
    else
    {
      aMapProjection = null;
    }
    
    ArrayList results = new ArrayList();
    Iterator<Pair> iterator = ((List<Pair>)list).iterator();
    while (iterator.hasNext())
    {
      Pair screenPoint = iterator.next();
      biz.selrevio.map.model.LatLng latLngModel = null;
      if (aMapProjection != null)
      {
        LatLng aMapLatLng = aMapProjection.fromScreenLocation(new Point(
              (int)((Number)screenPoint.getFirst()).floatValue(), 
              (int)((Number)screenPoint.getSecond()).floatValue()));
        
        if (aMapLatLng != null)
        {
          // Maps the projected point back through createAmapLatLng, the reverse direction of
          // convertLatLng, before building the model LatLng.
          LatLng aMapLatLngConverted = createAmapLatLng(aMapLatLng.latitude, aMapLatLng.longitude);
          latLngModel = new biz.selrevio.map.model.LatLng(aMapLatLngConverted.latitude, aMapLatLngConverted.longitude);
        }
      }
      
      if (latLngModel != null) {
        results.add(latLngModel);
      }
    }
    return CollectionsKt.toList(results);
  }
  
  // AMap coordinates back to model coordinates
  public LatLng createAmapLatLng(double latitude, double longitude)
  {
    // Uses CoordinateTransform.toWgsLatLng, so it undoes the shift that convertLatLng applies.
    return CoordinateConvertKt.toAMapLatLng(CoordinateTransform.toWgsLatLng(latitude, longitude));
  }
  
  public final void enableMyLocation()
  {
    // Switches the shared style to type 1 and applies it again, then launches
    // EnableMyLocationCoroutine in the main scope; each call starts a new coroutine, and destroy
    // cancels them all.
    myLocationStyle.myLocationType(1);
    AMap aMap = this.aMap;
    if (aMap != null) {
      aMap.setMyLocationStyle(myLocationStyle);
    }
    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> EnableMyLocationCoroutineKt.EnableMyLocationCoroutine(this, c));
  }
  
  @Override
  public final void onLifecycleEvent(LifecycleEvent lifecycle, Object extra)
  {
    // Dispatches on the enum ordinal (0 create, 2 resume, 3 pause, 5 destroy, any other ignored),
    // so this mapping depends on the declaration order of LifecycleEvent's constants.
    int ordinal = lifecycle.ordinal();
    MapView mapView = this.mapView;
    switch (ordinal)
    {
    default: 
      break;
    case 0: 
      Bundle bundle = null;
      // The extra value is passed on as saved state only when it is a Bundle; anything else gives
      // onCreate a null bundle.
      if ((extra instanceof Bundle)) {
        bundle = (Bundle)extra;
      }
      mapView.onCreate(bundle);
      break;
    case 2: 
      mapView.onResume();
      break;
    case 3: 
      mapView.onPause();
      break;
    case 5: 
      // Destroy tears down the view, clears every overlay from the map, empties the marker list,
      // marks the map not ready and cancels the scope so pending location coroutines stop.
      mapView.onDestroy();
      AMap aMap = this.aMap;
      if (aMap != null) {
        aMap.clear(true);
      }
      this.markers.clear();
      set_isMapReady(false);
      this.markers.clear();
      CoroutineScopeKt.cancel(this.scope, null);
    }
  }
  
  @Override
  public final void onLowMemory()
  {
    this.mapView.onLowMemory();
    // Only the Java list is emptied here; this method does not remove the markers from the map.
    this.markers.clear();
  }
  
  public final void animateTo(biz.selrevio.map.model.LatLng dest)
  {
    AMap aMap = this.aMap;
    if (aMap != null) {
      // changeLatLng moves only the centre, so the current zoom is kept.
      aMap.animateCamera(CameraUpdateFactory.changeLatLng(convertLatLng(CoordinateConvertKt.toAMapLatLng(dest))));
    }
  }
  
  @Override
  public final Circle2 addCircle(CircleOptions2 options)
  {
    Circle _circle = null;
    
    AMap aMap = this.aMap;
    if (aMap != null)
    {
      // The centre passes through this mapper bound to this instance before it reaches the SDK;
      // the circle's z-index is fixed at 0.
      Function1 converter = new ToGcjLatLngFifthMapper(this);
      
      Object amapCO = new CircleOptions();
      ((com.amap.api.maps.model.CircleOptions)amapCO).visible(options.visible);
      ((com.amap.api.maps.model.CircleOptions)amapCO).zIndex(0.0F);
      
      ((com.amap.api.maps.model.CircleOptions)amapCO).center((LatLng)converter.invoke(new LatLng(options.center.getLatitude(), options.center.getLongitude())));
      ((com.amap.api.maps.model.CircleOptions)amapCO).fillColor(options.fillColor);
      ((com.amap.api.maps.model.CircleOptions)amapCO).radius(options.radius);
      ((com.amap.api.maps.model.CircleOptions)amapCO).strokeWidth(options.strokeWidth);
      ((com.amap.api.maps.model.CircleOptions)amapCO).strokeColor(options.strokeColor);
      
      _circle = aMap.addCircle((CircleOptions)amapCO);
    }
    // Returns null when there is no map or the SDK returns no circle.
    return _circle != null ? new AMapCircle((Circle)_circle, new ToWgsLatLngMapper(this), new ToGcjLatLngMapper(this)) : null;
  }
  
  @Override
  public final Polygon2 addPolygon(PolygonOptions2 options)
  {
    Polygon _polygon = null;
    
    AMap aMap = this.aMap;
    if (aMap != null)
    {
      Function1 converter = new ToGcjLatLngThirdMapper(this);
      
      Object amapPO = new PolygonOptions();
      // An empty point list leaves the options without any points; collectionSizeOrDefault gives
      // the collection's size as the list capacity, or 10 for other iterables.
      if (!options.points.isEmpty())
      {
        Iterable<biz.selrevio.map.model.LatLng> points = (Iterable)options.points;
        ArrayList<LatLng> convertedLatLngs = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        Iterator iterator = points.iterator();
        while (iterator.hasNext())
        {
          biz.selrevio.map.model.LatLng point = (biz.selrevio.map.model.LatLng)iterator.next();
          convertedLatLngs.add((LatLng)converter.invoke(new LatLng(point.getLatitude(), point.getLongitude())));
        }
        ((PolygonOptions)amapPO).addAll(convertedLatLngs);
      }
      ((PolygonOptions)amapPO).strokeWidth(options.strokeWidth);
      ((PolygonOptions)amapPO).strokeColor(options.strokeColor);
      ((PolygonOptions)amapPO).fillColor(options.fillColor);
      
      _polygon = aMap.addPolygon((PolygonOptions)amapPO);
    }
    
    // The returned bridge takes the AMap constructor, which sets kind 0.
    return _polygon != null ? new AMapPolygon(_polygon, new ToWgsLatLngSecondMapper(this), new ToGcjLatLngSecondMapper(this)) : null;
  }
  
  @Override
  public void setMapType(OutputMode type)
  {
    // The base class records the requested type first; the switch then sets the SDK map type and
    // its labels.
    super.setMapType(type);
    AMap aMap = this.aMap;
    // Ordinal 2 gives map type 2 without labels, ordinal 4 gives type 2 with labels, and ordinal 1
    // or any other ordinal gives type 1 with labels.
    switch (type.ordinal())
    {
    default: 
      if (aMap != null) {
        aMap.setMapType(1);
      }
      if (aMap != null) {
        aMap.showMapText(true);
      }
      break;
    case 2: 
      if (aMap != null) {
        aMap.setMapType(2);
      }
      if (aMap != null) {
        aMap.showMapText(false);
      }
      break;
    case 4: 
      if (aMap != null) {
        aMap.setMapType(2);
      }
      if (aMap != null) {
        aMap.showMapText(true);
      }
      break;
    case 1: 
      if (aMap != null) {
        aMap.setMapType(1);
      }
      if (aMap != null) {
        aMap.showMapText(true);
      }
      break;
    }
  }
  
  @Override
  public final Polyline2 addPolyline(PolylineOptions2 options)
  {
    Polyline _polyline = null;
    
    AMap aMap = this.aMap;
    if (aMap != null)
    {
      Function1 converter = new ToGcjLatLngFourthMapper(this);
      
      Context context = this.context;
      
      PolylineOptions amapPO = new PolylineOptions();
      if (!options.points.isEmpty())
      {
        Iterable<biz.selrevio.map.model.LatLng> points = options.points;
        ArrayList<LatLng> convertedLatLngs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
        for (biz.selrevio.map.model.LatLng point : points)
        {
          convertedLatLngs.add((LatLng)converter.invoke(new LatLng(point.getLatitude(), point.getLongitude())));
        }
        amapPO.addAll(convertedLatLngs);
      }
      amapPO.color(options.color);
      amapPO.width(options.width);
      // A join type that matches none of the three cases keeps the SDK's default join.
      switch (options.jointType)
      {
      case BEVEL: 
        amapPO.lineJoinType(PolylineOptions.LineJoinType.LineJoinBevel);
        break;
      case MITER: 
        amapPO.lineJoinType(PolylineOptions.LineJoinType.LineJoinMiter);
        break;
      case ROUND: 
        amapPO.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
        break;
      default: 
        break;
      }
      amapPO.visible(options.visible);
      // Geodesic is off, so the segments are drawn straight between the converted points.
      amapPO.geodesic(false);
      amapPO.zIndex(options.zIndex);
      Integer textureRes = options.textureResId;
      if (textureRes != null)
      {
        // The drawable resource is drawn into a bitmap at its intrinsic size; if the resource
        // gives no drawable, fromBitmap receives null.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, textureRes);
        BitmapDescriptor texture = BitmapDescriptorFactory.fromBitmap(drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null);
        
        amapPO.setUseTexture(true);
        amapPO.setUseTexture(true);
        amapPO.setCustomTexture(texture);
      }
      _polyline = aMap.addPolyline(amapPO);
    }
    return _polyline != null ? new PolylineBridge(_polyline, new ToWgsLatLngThirdMapper(this), new ToGcjLatLngMirrorMapper(this)) : null;
  }
  
  @Override
  public final Marker2 addMarker(MarkerOptions2 options)
  {
    biz.selrevio.map.model.LatLng latLng = options.getPosition();
    Objects.requireNonNull(latLng);
    // Overwrites options.position with the shifted coordinate, so passing the same options object
    // again would apply the shift twice; a null position throws here.
    options.position = CoordinateConvertKt.toModelLatLng(convertLatLng(CoordinateConvertKt.toAMapLatLng(latLng)));
    
    AMap aMap = this.aMap;
    AMapMarker result = null;
    Marker _marker = null;
    if (aMap != null)
    {
      Context context = this.context;
      
      Object amapMO = new MarkerOptions();
      ((MarkerOptions)amapMO).title(options.title);
      ((MarkerOptions)amapMO).snippet(null);
      ((MarkerOptions)amapMO).draggable(options.draggable);
      ((MarkerOptions)amapMO).visible(true);
      ((MarkerOptions)amapMO).rotateAngle(-options.rotation);
      ((MarkerOptions)amapMO).alpha(1.0f);
      ((MarkerOptions)amapMO).zIndex(options.zIndex);
      
      // Reads the position written above, which has already been shifted.
      latLng = options.getPosition();
      Objects.requireNonNull(latLng);
      double x = latLng.getLatitude();
      latLng = options.getPosition();
      Objects.requireNonNull(latLng);
      double y = latLng.getLongitude();
      
      ((MarkerOptions)amapMO).position(new LatLng(x, y));
      ((MarkerOptions)amapMO).anchor(options.anchorU, options.anchorV);
      ((MarkerOptions)amapMO).setFlat(false);
      
      Object optionIcon = options.icon;
      // A Bitmap icon takes precedence over iconResId, and when neither is set the SDK's default
      // marker icon is used.
      if (optionIcon != null && (optionIcon instanceof Bitmap)) {
        ((MarkerOptions)amapMO).icon(BitmapDescriptorFactory.fromBitmap((Bitmap) optionIcon));
      } else {
        Integer intIcon = options.iconResId;
        if (intIcon != null)
        {
          Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, intIcon);
          ((MarkerOptions)amapMO).icon(BitmapDescriptorFactory.fromBitmap(drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null));
        }
      }
      _marker = aMap.addMarker((MarkerOptions)amapMO);
    }
    if (_marker != null) {
      // Registers the bridge in markers; MarkerRemovedListener is bound to this instance and is
      // called when the bridge's remove() runs.
      result = new AMapMarker(_marker, new MarkerRemovedListener(this), new ToWgsLatLngAltMapper(this), new ToGcjLatLngAltMapper(this));
      this.markers.add(result);
    }
    return result;
  }
  
  /**
   * The three offline-map callbacks only write debug logs under the AMapImpl tag.
   */
  @Override
  public final void onCheckUpdate(boolean newVersion, String city) {
    Log2.debugDefault(Log2.INSTANCE, "onCheckUpdate: hasNew: " + newVersion + ", cityName: " + city, "AMapImpl", 4);
  }
  
  @Override
  public final void onDownload(int state, int progress, String city) {
    Log2.debugDefault(Log2.INSTANCE, "onDownload: state: " + state + ", progress: " + progress + ", cityName: " + city, "AMapImpl", 4);
  }
  
  @Override
  public final void onRemove(boolean success, String city, String message) {
    Log2.debugDefault(Log2.INSTANCE, "onRemove: success : " + success + ", cityName: " + city + ", info: " + message, "AMapImpl", 4);
  }
  
  private static final void notifyMapReady(AMapImpl mapImpl)
  {
    // Reads the callback when it runs, so a null callback means nothing happens.
    Function1 mapReadyCallback = mapImpl.getMapReadyCallback();
    if (mapReadyCallback != null) {
      mapReadyCallback.invoke(mapImpl);
    }
  }
}
