/*
 * Hosts a Google MapView inside the AndroidMap view and turns the map-neutral API (markers,
 * circles, polygons, polylines, camera, zoom, map type) into GoogleMap calls. Model coordinates
 * pass through toGcjLatLng before they reach the map and come back through toWgsLatLng, and each
 * created shape is wrapped with converter objects that keep doing this. Every operation depends on
 * the map field, which stays null until MapReadyCallback fills it, so earlier calls are dropped or
 * return null or 0. onLifecycleEvent must receive create before start and stop, because create
 * builds the fused location client, request and callback that those stages use.
 */
package biz.selrevio.map.manufacturer.google;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.compose.foundation.text.m1_2;

import biz.selrevio.map.AndroidMap;
import biz.selrevio.map.manufacturer.amap.AMapCircle;
import biz.selrevio.map.manufacturer.amap.AMapPolygon;
import biz.selrevio.map.manufacturer.amap.PolylineBridge;
import biz.selrevio.map.model.LatLng;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.TextureStyle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.core.graphics.drawable.DrawableKt;
import app.log.Log2;
import mapcore.LifecycleEvent;
import maps.Marker2;
import mapcore.OutputMode;
import mapapi.Polyline2;
import overlay.Circle2;
import overlay.CircleOptions2;
import overlay.JointType;
import overlay.MarkerOptions2;
import overlay.Polygon2;
import overlay.PolygonOptions2;
import overlay.PolylineOptions2;
import androidx.core.content.ContextCompat;
import geo.CoordinateTransform;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMapImpl extends AndroidMap {
    public static final int ZERO_INT;
    public final Context context;
    public final MapView mapView;
    /**
     * Null until MapReadyCallback.onMapReady assigns it, and every method checks it before
     * touching the map; the destroy stage drops the ready flag but leaves this field set.
     */
    public GoogleMap map;
    /**
     * Holds the GoogleMarker wrappers made by addMarker. It is emptied on destroy and on low
     * memory, but markers drawn on the map stay until the map itself is cleared.
     */
    public final ArrayList markers;
    /**
     * Given to the GoogleMap as its location source in onMapReady; startOnceLocation pushes fixes
     * through its listener.
     */
    public final MapLocationSource locationSource;
    public final Float initialZoom;
    public final boolean enableLocation;
    /**
     * The request, client and callback are built in the create stage and read by start and stop,
     * which throw if create has not run.
     */
    public LocationRequest locationRequest;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Holds the last fused-location fix in raw device coordinates. updateLocation treats null here
     * as meaning no fix has arrived yet.
     */
    public Location currentLocation;
    public GoogleLocationCallback locationCallback;

    static {
        ZERO_INT = 0;
    }

    /**
     * The GoogleMap is delivered asynchronously through MapReadyCallback. The MapView itself only
     * works once onLifecycleEvent forwards create, start and resume to it.
     */
    public GoogleMapImpl(Context context, Float initialZoom, boolean enableLocation) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.initialZoom = initialZoom;
        this.enableLocation = enableLocation;
        this.mapView = new MapView(context);
        this.markers = new ArrayList();
        this.locationSource = new MapLocationSource();
        addView(this.mapView);
        // The callback holds this instance and assigns map when the MapView delivers it.
        this.mapView.getMapAsync(new MapReadyCallback(this));
    }

    /**
     * Called for each fused-location fix. Only the first fix, found by currentLocation still being
     * null, triggers startOnceLocation, which feeds the map's location source and centres the
     * camera once; later fixes just replace currentLocation. Every fix is also reported to the
     * client listener after passing through toWgsLatLng.
     */
    public static final void updateLocation(GoogleMapImpl mapImpl, Location location) {
        if (mapImpl.currentLocation == null) {
            // currentLocation is set before the call because startOnceLocation reads it and would
            // do nothing if it were null.
            mapImpl.currentLocation = location;
            mapImpl.startOnceLocation();
        }
        mapImpl.currentLocation = location;
        Function1 myLocationChangeListener = mapImpl.getMyLocationChangeListener();
        if (myLocationChangeListener != null) {
            myLocationChangeListener.invoke(CoordinateTransform.toWgsLatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    // Model (WGS-84) coordinates to the map's, as transformLatLng does; the converters handed to the shapes call it.
    public final LatLng toNativeLatLngAlt(double latitude, double longitude) {
        return CoordinateTransform.toGcjLatLng(latitude, longitude);
    }

    // Map coordinates back to the model's (WGS-84), as createLatLng does.
    public final LatLng toNativeLatLng(double latitude, double longitude) {
        return CoordinateTransform.toWgsLatLng(latitude, longitude);
    }

    /**
     * Animates to the fixed zoom 14.0 and keeps the current camera target; does nothing until the
     * map is ready.
     */
    public final void zoomToDefault(float f) {
        Log2 log2 = Log2.INSTANCE;
        m1_2.B(new StringBuilder("animateCamera, zoom: 14.0, "), this.map != null, log2, "GoogleMapImpl", 4);
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(14.0F));
        }
    }

    /**
     * Pans to latLng without changing the zoom, after converting it from model to map coordinates;
     * ignored before the map is ready.
     */
    public final void animateToLatLng(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(LatLngConversionsKt.toGoogleLatLng(
                    CoordinateTransform.toGcjLatLng(latLng.getLatitude(), latLng.getLongitude()))));
        }
    }

    @Override
    public final Circle2 addCircle(CircleOptions2 options) {
        // Returns null when the map is not ready. Otherwise the returned AMapCircle wraps the
        // native circle with converters, so later reads and writes of its centre stay in model
        // coordinates.
        Circle2 circle2 = null;
        Intrinsics.checkNotNullParameter(options, "options");
        GoogleMap googleMap = this.map;
        Circle circleAddCircle;
        if (googleMap != null) {
            Function1 converter = new ToNativeLatLngPairB(this);
            CircleOptions circleOptions = new CircleOptions();
            // The converter turns the centre from model to map coordinates before it becomes a
            // Google LatLng.
            circleOptions.center(LatLngConversionsKt.toGoogleLatLng((LatLng) converter.invoke(options.center)));
            circleOptions.radius(options.radius);
            circleOptions.strokeWidth(options.strokeWidth);
            circleOptions.strokeColor(options.strokeColor);
            circleOptions.fillColor(options.fillColor);
            // zIndex is fixed at 0 and is not taken from options.
            circleOptions.zIndex(0.0F);
            circleOptions.visible(options.visible);
            circleAddCircle = googleMap.addCircle(circleOptions);
        } else {
            circleAddCircle = null;
        }
        if (circleAddCircle != null) {
            circle2 = new AMapCircle(circleAddCircle, new ToNativeLatLngDoubleA(this), new ToNativeLatLngPairA(this));
        }
        return circle2;
    }

    /**
     * Publishes currentLocation to the map as a synthetic fix and centres the camera on it;
     * nothing happens when no fix has arrived yet.
     */
    public final void startOnceLocation() {
        Log2 log2 = Log2.INSTANCE;
        m1_2.B(new StringBuilder("startOnceLocation, currentLocation: ").append(this.currentLocation).append(", "),
                this.map != null, log2, "GoogleMapImpl", 4);
        Location location = this.currentLocation;
        if (location != null) {
            // The raw fix goes through toGcjLatLng so the location dot lines up with shapes, which
            // are converted the same way.
            LatLng latLng = CoordinateTransform.toGcjLatLng(location.getLatitude(), location.getLongitude());
            com.google.android.gms.maps.model.LatLng googleLatLng = LatLngConversionsKt.toGoogleLatLng(latLng);
            MapLocationSource mapLocationSource = this.locationSource;
            Location location2 = new Location("CustomLocationProvider");
            location2.setLatitude(googleLatLng.latitude);
            location2.setLongitude(googleLatLng.longitude);
            // Synthetic fixes always carry a 100 m accuracy, so the accuracy circle drawn around
            // the dot has that radius.
            location2.setAccuracy(100.0f);
            // Null until the map has activated its location source. In that case the fix is
            // skipped, but the camera still moves.
            LocationSource.OnLocationChangedListener onLocationChangedListener = mapLocationSource.listener;
            if (onLocationChangedListener != null) {
                onLocationChangedListener.onLocationChanged(location2);
            }
            GoogleMap googleMap = this.map;
            if (googleMap != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(googleLatLng));
            }
        }
    }

    @Override
    public final void onLifecycleEvent(LifecycleEvent lifecycle, Object obj) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // Stages by ordinal: create, start, resume, pause, stop, destroy
        switch (lifecycle.ordinal()) {
            case 0:
                // The saved-state Bundle is passed only when obj is one; anything else gives the
                // MapView null.
                Bundle data = obj instanceof Bundle ? (Bundle) obj : null;
                this.mapView.onCreate(data);
                FusedLocationProviderClient lastLocation = LocationServices.getFusedLocationProviderClient(this.context);
                Intrinsics.checkNotNullExpressionValue(lastLocation, "getFusedLocationProviderClient(...)");
                this.fusedLocationClient = lastLocation;
                // The last known fix, if there is one, arrives asynchronously at
                // LocationSuccessListener.
                lastLocation.getLastLocation().addOnSuccessListener(new LocationSuccessListener(this)::invoke);
                // Priority 100 is high accuracy with a 1000 ms interval. Updates also need 5 m of
                // movement, granularity 2 asks for fine locations, and delivery waits for an
                // accurate first fix.
                LocationRequest.Builder builder = new LocationRequest.Builder(100, 1000L);
                builder.setMinUpdateDistanceMeters(5.0f);
                builder.setGranularity(2);
                builder.setWaitForAccurateLocation(true);
                LocationRequest locationRequestBuild = builder.build();
                Intrinsics.checkNotNullExpressionValue(locationRequestBuild, "build(...)");
                this.locationRequest = locationRequestBuild;
                // These three fields are read by the start and stop stages, so those stages throw
                // if create was never delivered.
                this.locationCallback = new GoogleLocationCallback(this);
                return;
            case 1:
                this.mapView.onStart();
                FusedLocationProviderClient fusedLocationProviderClient = this.fusedLocationClient;
                if (fusedLocationProviderClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
                LocationRequest locationRequest = this.locationRequest;
                if (locationRequest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
                    throw null;
                }
                GoogleLocationCallback googleLocationCallback = this.locationCallback;
                if (googleLocationCallback != null) {
                    // Updates are delivered on the main looper, so GoogleLocationCallback runs on
                    // the UI thread.
                    fusedLocationProviderClient.requestLocationUpdates(locationRequest, googleLocationCallback, Looper.getMainLooper());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                    throw null;
                }
            case 2:
                this.mapView.onResume();
                return;
            case 3:
                this.mapView.onPause();
                return;
            case 4:
                this.mapView.onStop();
                FusedLocationProviderClient fusedLocationProviderClient2 = this.fusedLocationClient;
                if (fusedLocationProviderClient2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
                GoogleLocationCallback googleLocationCallback2 = this.locationCallback;
                if (googleLocationCallback2 != null) {
                    // Removing updates here pairs with the request made on start, so no fixes
                    // arrive while the view is stopped.
                    fusedLocationProviderClient2.removeLocationUpdates(googleLocationCallback2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                    throw null;
                }
            case 5:
                // The tracked markers and all map overlays are cleared and the ready flag is
                // dropped before the MapView itself is destroyed and its children removed.
                this.markers.clear();
                GoogleMap googleMap = this.map;
                if (googleMap != null) {
                    googleMap.clear();
                }
                this.markers.clear();
                set_isMapReady(false);
                this.mapView.onDestroy();
                this.mapView.removeAllViews();
                return;
            default:
                return;
        }
    }

    /**
     * Like animateToLatLng, but sets the zoom in the same camera move; latLng is not null-checked
     * here.
     */
    public final void animateToLatLngZoom(LatLng latLng, float zoom) {
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLngConversionsKt.toGoogleLatLng(
                    CoordinateTransform.toGcjLatLng(latLng.getLatitude(), latLng.getLongitude())), zoom));
        }
    }

    @Override
    public float getMaxZoomLevel() {
        GoogleMap googleMap = this.map;
        // Returns 0 until the map is ready.
        return googleMap != null ? googleMap.getMaxZoomLevel() : 0.0F;
    }

    @Override
    public float getMinZoomLevel() {
        GoogleMap googleMap = this.map;
        return googleMap != null ? googleMap.getMinZoomLevel() : 0.0F;
    }

    @Override
    public final Polyline2 addPolyline(PolylineOptions2 options) {
        PolylineBridge polylineBridge = null;
        GoogleMap googleMap = this.map;
        Polyline polylineAddPolyline;
        if (googleMap != null) {
            Function1 converter = new ToNativeLatLngPairF(this);
            Context context = this.context;
            PolylineOptions polylineOptions = new PolylineOptions();
            // An empty point list adds nothing, which leaves a line with no vertices.
            if (!options.points.isEmpty()) {
                Iterable points = options.points;
                ArrayList<com.google.android.gms.maps.model.LatLng> list =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                for (LatLng latLng : (Iterable<LatLng>) points) {
                    list.add(LatLngConversionsKt.toGoogleLatLng((LatLng) converter.invoke(latLng)));
                }
                polylineOptions.addAll(list);
            }
            polylineOptions.color(options.color);
            polylineOptions.width(options.width);
            JointType jointType = options.jointType;
            // Maps to Google's joint constants, where 0 is the default mitered joint, 1 bevel and
            // 2 round; any other value keeps the default.
            switch (jointType) {
                case BEVEL:
                    polylineOptions.jointType(1);
                    break;
                case MITER:
                    polylineOptions.jointType(0);
                    break;
                case ROUND:
                    polylineOptions.jointType(2);
                    break;
                default:
                    break;
            }
            polylineOptions.visible(options.visible);
            polylineOptions.clickable(false);
            polylineOptions.geodesic(false);
            polylineOptions.zIndex(options.zIndex);
            Integer textureResId = options.textureResId;
            if (textureResId != null) {
                // The drawable is rasterised at its intrinsic size. A resource that fails to load
                // leaves bitmap null, and checkNotNull below then throws.
                Drawable drawable = ContextCompat.getDrawable(context, textureResId);
                Bitmap bitmap;
                if (drawable != null) {
                    bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                } else {
                    bitmap = null;
                }
                // The texture is flipped vertically before it is stamped on the line
                Matrix matrix = new Matrix();
                matrix.preScale(1.0F, -1.0F);
                Intrinsics.checkNotNull(bitmap);
                // Passing true filters the flipped copy, and the source bitmap is left unchanged.
                Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                Intrinsics.checkNotNullExpressionValue(flipped, "createBitmap(...)");
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(flipped);
                Intrinsics.checkNotNullExpressionValue(descriptor, "fromBitmap(...)");
                TextureStyle style = TextureStyle.newBuilder(descriptor).build();
                Intrinsics.checkNotNullExpressionValue(style, "build(...)");
                // The stroke colour is transparent, so only the stamped texture shows along the
                // line.
                polylineOptions.addSpan(new StyleSpan(StrokeStyle.transparentColorBuilder().stamp(style).build()));
            }
            polylineAddPolyline = googleMap.addPolyline(polylineOptions);
        } else {
            polylineAddPolyline = null;
        }
        if (polylineAddPolyline != null) {
            polylineBridge = new PolylineBridge(polylineAddPolyline, new ToNativeLatLngDoubleD(this),
                    new ToNativeLatLngPairE(this));
        }
        return polylineBridge;
    }

    /**
     * Converts screen pixel pairs to model coordinates through the map projection, truncating each
     * value to int; for example (120.7, 45.2) becomes Point(120, 45). Pairs that cannot be
     * projected are dropped, so the result is empty before the map is ready and can otherwise be
     * shorter than the input.
     */
    public final List fromScreenLocations(List list) {
        GoogleMap googleMap = this.map;
        Projection projection;
        if (googleMap != null) {
            projection = googleMap.getProjection();
        } else {
            projection = null;
        }
        ArrayList result = new ArrayList<>();
        for (Pair pair : (List<Pair>) list) {
            com.google.android.gms.maps.model.LatLng googleLatLng;
            LatLng latLng;
            if (projection != null && (googleLatLng = projection.fromScreenLocation(new Point(
                    (int) ((Number) pair.getFirst()).floatValue(),
                    (int) ((Number) pair.getSecond()).floatValue()))) != null) {
                // The projection gives map coordinates, so they go back through toWgsLatLng.
                LatLng created = CoordinateTransform.toWgsLatLng(googleLatLng.latitude, googleLatLng.longitude);
                latLng = new LatLng(created.getLatitude(), created.getLongitude());
            } else {
                latLng = null;
            }
            if (latLng != null) {
                result.add(latLng);
            }
        }
        return CollectionsKt.toList(result);
    }

    @Override
    public final Marker2 addMarker(MarkerOptions2 options) {
        GoogleMarker googleMarker = null;
        Intrinsics.checkNotNullParameter(options, "options");
        LatLng position = options.getPosition();
        Intrinsics.checkNotNull(position);
        // options is modified in place, and its position is replaced by map coordinates even when
        // no marker is made, so a second call with the same options converts it again. A null
        // position throws here.
        options.position = CoordinateTransform.toGcjLatLng(position.getLatitude(), position.getLongitude());
        GoogleMap googleMap = this.map;
        Marker markerAddMarker;
        if (googleMap != null) {
            Context context = this.context;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(options.title);
            markerOptions.snippet(null);
            markerOptions.draggable(options.draggable);
            markerOptions.visible(true);
            markerOptions.rotation(options.rotation);
            markerOptions.alpha(1.0F);
            markerOptions.zIndex(options.zIndex);
            markerOptions.anchor(options.anchorU, options.anchorV);
            LatLng markerPosition = options.getPosition();
            Intrinsics.checkNotNull(markerPosition);
            double latitude = markerPosition.getLatitude();
            LatLng markerPosition2 = options.getPosition();
            Intrinsics.checkNotNull(markerPosition2);
            double longitude = markerPosition2.getLongitude();
            // The position is already in map coordinates from the conversion above, so no
            // converter is applied here, unlike circles and polygons.
            markerOptions.position(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
            markerOptions.flat(false);
            Object icon = options.icon;
            // A Bitmap icon takes precedence over iconResId. A resource that fails to load passes
            // a null icon.
            if (icon != null && icon instanceof Bitmap) {
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap((Bitmap) icon);
                Intrinsics.checkNotNullExpressionValue(descriptor, "fromBitmap(...)");
                markerOptions.icon(descriptor);
            } else {
                Integer iconResId = options.iconResId;
                if (iconResId != null) {
                    Drawable drawable = ContextCompat.getDrawable(context, iconResId);
                    Bitmap bitmap;
                    if (drawable != null) {
                        bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                    } else {
                        bitmap = null;
                    }
                    markerOptions.icon(bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null);
                }
            }
            markerAddMarker = googleMap.addMarker(markerOptions);
        } else {
            markerAddMarker = null;
        }
        if (markerAddMarker != null) {
            ToNativeLatLngDoubleB toMapConverter = new ToNativeLatLngDoubleB(this);
            ToNativeLatLngPairC fromMapConverter = new ToNativeLatLngPairC(this);
            RemoveMarkerAction removedCallback = new RemoveMarkerAction(this);
            googleMarker = new GoogleMarker(markerAddMarker, removedCallback, toMapConverter, fromMapConverter);
            this.markers.add(googleMarker);
        }
        return googleMarker;
    }

    @Override
    public final Polygon2 addPolygon(PolygonOptions2 options) {
        Polygon2 polygon2 = null;
        GoogleMap googleMap = this.map;
        Polygon polygonAddPolygon;
        if (googleMap != null) {
            Function1 converter = new ToNativeLatLngPairG(this);
            PolygonOptions polygonOptions = new PolygonOptions();
            if (!options.points.isEmpty()) {
                Iterable points = options.points;
                ArrayList<com.google.android.gms.maps.model.LatLng> list =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                for (LatLng latLng : (Iterable<LatLng>) points) {
                    list.add(LatLngConversionsKt.toGoogleLatLng((LatLng) converter.invoke(latLng)));
                }
                polygonOptions.addAll(list);
            }
            polygonOptions.strokeWidth(options.strokeWidth);
            polygonOptions.strokeColor(options.strokeColor);
            polygonOptions.fillColor(options.fillColor);
            polygonOptions.zIndex(0.0F);
            polygonOptions.visible(options.visible);
            polygonAddPolygon = googleMap.addPolygon(polygonOptions);
        } else {
            polygonAddPolygon = null;
        }
        if (polygonAddPolygon != null) {
            polygon2 = new AMapPolygon(polygonAddPolygon, new ToNativeLatLngDoubleC(this), new ToNativeLatLngPairD(this));
        }
        return polygon2;
    }

    @Override
    public final void onLowMemory() {
        this.mapView.onLowMemory();
        this.markers.clear();
    }

    @Override
    public void setMapType(OutputMode type) {
        Intrinsics.checkNotNullParameter(type, "type");
        super.setMapType(type);
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.setMapType(type.ordinal());
        }
    }

    @Override
    public void setMaxZoomLevel(float maxZoom) {
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.setMaxZoomPreference(maxZoom);
        }
    }

    @Override
    public void setMinZoomLevel(float minZoom) {
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.setMinZoomPreference(minZoom);
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void setMyLocationEnabled(boolean z) {
        super.setMyLocationEnabled(z);
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(z);
        }
    }
}
