/*
 * Wraps a Google Maps Marker behind the Marker2 interface and delegates each property call
 * straight to it. Positions pass through two injected mappers: positionInMapper runs before
 * conversion to a Google LatLng when writing, and positionOutMapper runs after conversion back
 * when reading. Removal takes the marker off the map first and then notifies the owner through
 * onRemove.
 */
package biz.selrevio.map.manufacturer.google;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import biz.selrevio.map.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import maps.Marker2;

public final class GoogleMarker implements Marker2 {

    public final Marker marker;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function1 positionOutMapper;
    public final kotlin.jvm.functions.Function1 positionInMapper;

    public GoogleMarker(Marker marker, RemoveMarkerAction onRemove, ToNativeLatLngDoubleB positionOutMapper, ToNativeLatLngPairC positionInMapper) {
        this.marker = marker;
        this.onRemove = onRemove;
        this.positionOutMapper  = positionOutMapper;
        this.positionInMapper  = positionInMapper;
    }

    // Enable moving marker on map
    @Override
    public final void enableDrag() {
        this.marker.setDraggable(true);
    }

    // For updating marker bitmaps
    @Override
    public final void setIcon(Bitmap bitMap) {
        // A new descriptor is built from the bitmap on each call; the null check throws rather
        // than passing a null descriptor on.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitMap);
        Intrinsics.checkNotNull(bitmapDescriptor);
        this.marker.setIcon(bitmapDescriptor);
    }

    @Override
    public final String getId() {
        String id = this.marker.getId();
        return id;
    }

    @Override
    public final void setPosition(LatLng value) {
        // Write path: the value goes through positionInMapper first, and that result must be a
        // LatLng or the cast throws; only then is it turned into a Google LatLng.
        com.google.android.gms.maps.model.LatLng googleLatLng = LatLngConversionsKt.toGoogleLatLng((LatLng)this.positionInMapper.invoke(value));
        this.marker.setPosition(googleLatLng);
    }

    @Override
    public final LatLng getPosition() {
        com.google.android.gms.maps.model.LatLng position = this.marker.getPosition();
        // The read path mirrors setPosition in reverse order: convert from the Google type first,
        // then apply positionOutMapper.
        LatLng result = LatLngConversionsKt.toSiyiLatLng(position);
        return (LatLng)this.positionOutMapper.invoke(result);
    }

    @Override
    public final String getTitle() {
        return this.marker.getTitle();
    }

    @Override
    public final void setRotation(float value) {
        this.marker.setRotation(value);
    }

    @Override
    public final boolean isDraggable() {
        return this.marker.isDraggable();
    }

    @Override
    public final void remove() {
        this.marker.remove();
        // onRemove receives this wrapper only after the native marker is already off the map.
        this.onRemove.invoke(this);
    }

    @Override
    public final void setVisible(boolean isVisible) {
        this.marker.setVisible(isVisible);
    }

    @Override
    public final void setTag(Comparable value) {
        // Tags are stored on the native marker, so getTag returns whatever Comparable was last set
        // here.
        this.marker.setTag(value);
    }

    @Override
    public final void setTitle(String title) {
        this.marker.setTitle(title);
    }

    @Override
    public final Object getTag() {
        return this.marker.getTag();
    }

    @Override
    public final void showInfoWindow() {
        this.marker.showInfoWindow();
    }

    @Override
    public final void hideInfoWindow() {
        this.marker.hideInfoWindow();
    }
}
